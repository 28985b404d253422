/*
 * Base for activities that build their screen from the view binding class given as the generic
 * type argument. onCreate sets context and mActivity and calls the subclass's onCreateView hook.
 * It then inflates the binding by reflection, sets it as content, and finally calls initAction and
 * initClick in that order. So binding is still null inside onCreateView but ready in the other two
 * hooks. It also offers a progress dialog that is rebuilt when missing, system bar styling helpers
 * and startActivity shortcuts, some with shared-element transitions.
 */
package com.solrinor.aiimage.ui.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.utils.BarUtils;
import com.solrinor.aiimage.utils.Tool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Set during onCreate after onCreateView has run; stays null if reflective inflation fails.
     */
    public T binding;
    private static int REQUEST_PERMISSION_CODE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.INTERNET",
            "android.permission.CAMERA"
    };
    public Context context;
    public ActionBar actionBar;
    public ProgressDialog pb;
    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        onCreateView(savedInstanceState);
        // Inflate the view binding of the generic type argument via its static inflate method
        Type superclass = this.getClass().getGenericSuperclass();
        // Reads the type argument from the direct superclass of the runtime class, so the concrete
        // activity must itself extend BaseActivity with a concrete binding class, e.g.
        // WorksActivity extends BaseActivity<ActivityWorksBinding> yields ActivityWorksBinding.
        Class<?> aClass = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // Calls the binding class's static inflate(LayoutInflater), hence the null receiver.
            binding = (T) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        actionBar = getSupportActionBar();
        pb = new ProgressDialog(this);
        initAction();
        initClick();

    }

    protected void setImage() {
        // Makes both status and navigation bars transparent; setImageBottom differs by giving the
        // navigation bar colorPrimary.
        BarUtils.transparentStatusBar(mActivity);
        BarUtils.transparentNavBar(mActivity);
    }

    protected void setImageBottom() {
        BarUtils.transparentStatusBar(mActivity);
        BarUtils.setNavBarColor(mActivity, getResources().getColor(R.color.colorPrimary));
    }

    protected void setSystemBarDark() {
        Tool.setLightStatusBar(this, false);
    }


    @Override
    public LayoutInflater getLayoutInflater() {
        return getWindow().getLayoutInflater();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public abstract void onCreateView(Bundle savedInstanceState);

    public abstract void initAction();

    public abstract void initClick();


    public void showProgress(String message, boolean Cancelable) {
        // pb is nulled in onDestroy, so each progress helper builds a new dialog when none is
        // present.
        if (pb == null) {
            pb = new ProgressDialog(this);
        }
        pb.setMessage(message);
        pb.setCancelable(Cancelable);
        pb.show();
    }

    public void showProgress(boolean Cancelable) {
        if (pb == null) {
            pb = new ProgressDialog(this);
        }
        pb.setMessage("正在加载...");
        pb.setCancelable(Cancelable);
        pb.show();
    }

    public void hideProgress() {
        if (pb == null) {
            pb = new ProgressDialog(this);
        }
        // hide keeps the dialog instance, so later show calls reuse it.
        pb.hide();
    }

    public void startActivity(Class cls, Pair<View, String>... pairs) {
        // Each pair links a view in this activity to a transition name for a shared-element
        // animation into the started activity.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
        Intent intent = new Intent(context, cls);
        startActivity(intent, options.toBundle());
    }

    public void startActivity(Intent intent, Pair<View, String>... pairs) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
        startActivity(intent, options.toBundle());
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(context, cls), requestCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the action bar and dialog; the progress helpers rebuild the
        // dialog if called after this.
        if (actionBar != null) {
            actionBar = null;
        }
        if (pb != null) {
            pb = null;
        }
    }


}
