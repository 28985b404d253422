/*
 * Adjusts the window's system bars. The two transparent methods follow the same steps: clear the
 * translucent flag, let the window draw bar backgrounds, lay content out under the bar with
 * decor-view flags, then set the bar colour to transparent. setNavBarColor only sets a colour.
 */
package com.solrinor.aiimage.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏
 */
public class BarUtils {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the status bar colour, so it is cleared;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE keeps the insets the same as bars show or hide, so the content does not
        // jump.
        addUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 透明导航栏，内容延伸到导航栏下
     */
    public static void transparentNavBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        addUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // From API 29 the system may add a contrast scrim behind a transparent navigation bar;
        // turning it off keeps the bar clear. The method does not exist on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
    }

    public static void setNavBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    private static void addUiFlags(Window window, int flags) {
        View decor = window.getDecorView();
        // OR-ing with the current flags keeps those set earlier, so calling both transparent
        // methods leaves both layouts in place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
