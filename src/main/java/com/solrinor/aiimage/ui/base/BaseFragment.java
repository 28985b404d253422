/*
 * Base for fragments whose view comes from the view binding class given as the generic type
 * argument. The framework's onCreateView inflates that binding by reflection against the container
 * and sets context, mActivity and a progress dialog. It then calls the subclass hooks
 * onCreateView, initAction and initClick in that order and returns the binding root. Unlike
 * BaseActivity, the binding is already set when the subclass's onCreateView hook runs.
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
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public Context context;
    public ProgressDialog pb;
    public T binding;
    public Activity mActivity ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view binding of the generic type argument via its static inflate method
        Type superclass = this.getClass().getGenericSuperclass();
        // As in BaseActivity, the concrete fragment must directly extend BaseFragment with a
        // concrete binding type for this cast to succeed.
        Class<?> aClass = (Class<?>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            Method method = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself; the container only supplies layout parameters.
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // After a failure binding stays null, so the subclass hooks and the final getRoot call
            // all meet a null binding.
            e.printStackTrace();
        }
        context = getContext();
        mActivity = getActivity() ;
        // The dialog is built on the context fetched at view creation, and the helpers below
        // rebuild it the same way if pb is null.
        pb = new ProgressDialog(context);
        // This abstract overload taking only a Bundle is the subclass hook, called from the
        // framework method after the binding exists.
        onCreateView(savedInstanceState);
        initAction();
        initClick();
        return binding.getRoot();
    }

    public abstract void onCreateView(Bundle savedInstanceState);

    public abstract void initAction();

    public abstract void initClick();


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void showProgress(String message, boolean Cancelable) {
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        pb.setMessage(message);
        pb.setCancelable(Cancelable);
        pb.show();

    }

    public void showProgress(boolean Cancelable) {
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        pb.setMessage("正在加载...");
        pb.setCancelable(Cancelable);
        pb.show();
    }

    public void hideProgress() {
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        // Building a dialog first when pb is null means hide is never called on null.
        pb.hide();
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivityTransition(Class cls, Pair<View, String>... pairs) {
        // The host activity drives the shared-element animation, pairing each given view with its
        // transition name.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs);
        Intent intent = new Intent(context, cls);
        startActivity(intent, options.toBundle());
    }


    public void startActivityTransitionWithIntent(Intent intent, Pair<View, String>... pairs) {
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs);
        startActivity(intent, options.toBundle());
    }


}
