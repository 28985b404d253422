/*
 * Application singleton that starts file utilities, statistics tracing and a login auth-page
 * listener once the privacy flag is stored as read. Activity-creation callbacks keep a weak
 * reference to the most recently created activity and give three named login activities light
 * status-bar styling. The listener sets isChecked from event codes. On the main thread it then
 * flattens that activity's view tree, so the view at index 13 either shows an alert when clicked
 * or is disabled. listener stays null until addJListener runs.
 */
package com.solrinor.aiimage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import com.baidu.mobstat.StatService;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AiApplication extends Application {
    public static AiApplication instance;
    public List<View> views;
    public boolean isChecked = false;

    /**
     * Defaults to one day in milliseconds (86,400,000); setCountDownMils replaces it process-wide.
     */
    private static long countDownMils = TimeUnit.DAYS.toMillis(1);

    public static long getCountDownMils() {
        return countDownMils;
    }

    public static void setCountDownMils(long countDownMils) {
        AiApplication.countDownMils = countDownMils;
    }

    public static AiApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        SharedPreferencesUtil.init(getApplicationContext());
        // When the flag is false or absent, nothing here calls initSupport, so tracking and the
        // listener stay inactive until it is called elsewhere.
        if (SharedPreferencesUtil.getBoolean("app_privacy_read",false)) {
           initSupport();
        }
    }

    public static WeakReference<Activity> getTopActivity() {
        return TOP_ACTIVITY;
    }

    /**
     * It is replaced in onActivityCreated for every activity. It therefore tracks the most
     * recently created activity, not the resumed one. It is null before any activity is created.
     */
    private static WeakReference<Activity> TOP_ACTIVITY;

    public void initSupport() {
        FileUtil.init(instance.getApplicationContext());
        // 极光登录页状态栏修正
        fixJiStatus();

        addJListener();
        startTrace();
    }

    public void startTrace() {
        StatService.autoTrace(instance.getApplicationContext());
    }

    public static AuthPageEventListener listener;

    public void addJListener() {
        listener = new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.i("jiguang-log", "[login] code = " + cmd + " result = " + msg);
                // For code 2, the click handler is re-attached, and removeDialogIfChecked then
                // returns at once because isChecked was just cleared.
                if (cmd == 2) {
                    isChecked = false;
                    laddDialogIfUnCheck();
                    removeDialogIfChecked();
                } else if (cmd == 6) {
                    isChecked = true;
                    removeDialogIfChecked();
                } else if (cmd == 7)  {
                    isChecked = false;
                    addDialogIfUnCheck();
                }
            }
        };
    }

    private void laddDialogIfUnCheck() {
        // View changes must happen on the UI thread, so the work is posted to the main looper
        // whichever thread delivers the event.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (views != null) views.clear();
                views = get().getAllChildViews();
                views.get(13).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog(TOP_ACTIVITY.get());
                    }
                });
            }
        });
    }

    private void addDialogIfUnCheck() {
        if (isChecked) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (views != null) views.clear();
                views = get().getAllChildViews();
                views.get(13).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog(TOP_ACTIVITY.get());
                    }
                });
                // The current laid-out size of the RelativeLayout at index 12 is copied onto the
                // index-13 TextView. That TextView is then centered and made clickable, focusable
                // and enabled.
                RelativeLayout rootView = (RelativeLayout)views.get(12);
                int rootViewHeight = rootView.getHeight();
                int rootViewWidth = rootView.getWidth();

                ((TextView)views.get(13)).setWidth(rootViewWidth);
                ((TextView)views.get(13)).setHeight(rootViewHeight);
                ((TextView)views.get(13)).setGravity(Gravity.CENTER);
                views.get(13).setClickable(true);
                views.get(13).setFocusable(true);
                views.get(13).setEnabled(true);
            }
        });
    }

    private void removeDialogIfChecked() {
        // This reuses the views list captured by an earlier add call rather than rebuilding it
        // from the current hierarchy.
        if (!isChecked) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                views.get(13).setOnClickListener(null);
                views.get(13).setClickable(false);
                views.get(13).setFocusable(false);
                views.get(13).setEnabled(false);
            }
        });
    }

    public List<View> getAllChildViews() {
        View view = getTopActivity().get().getWindow().getDecorView();
        return getAllChildViews(view);
    }

    /**
     * The walk is depth-first pre-order: each child is added before its descendants, and the root
     * itself is excluded. For a root with children A (containing A1) and B, the list is A, A1, B.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                allChildren.add(viewChild);
                allChildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allChildren;
    }

    private static void dialog(Context context) {
        DialogUtil.show_alert(context, "请仔细阅读并同意\n勾选底部协议才可以继续登录!");
    }

    public void fixJiStatus() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                TOP_ACTIVITY = new WeakReference<>(activity);
                String name = activity.getClass().getSimpleName();
                // Matching is by simple class name, so any activity whose name equals one of these
                // three strings gets setAppearanceLightStatusBars(true).
                if ("GenLoginAuthActivity".equals(name) || "CtLoginActivity".equals(name) || "LoginAuthActivity".equals(name)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        WindowInsetsControllerCompat windowInsetsController =
                                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
                        windowInsetsController.setAppearanceLightStatusBars(true);
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }
}
