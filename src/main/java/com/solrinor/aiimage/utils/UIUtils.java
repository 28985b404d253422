/*
 * Reads the screen size from the context's display metrics; dp comes from dividing pixels by
 * density, so a 720 px wide screen at density 2.0 measures 360 dp.
 */
package com.solrinor.aiimage.utils;

import android.content.Context;

/**
 * 屏幕尺寸（px / dp）
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2dip(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
