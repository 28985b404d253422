/*
 * Adds only constructors to AgeControlSeekBar, so layout, drawing and touch handling are inherited
 * unchanged.
 */
package com.solrinor.aiimage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 消除笔的笔刷大小滑杆，与年龄滑杆相同的分档滑杆。
 */
public class AgeSeekBar extends AgeControlSeekBar {

    public AgeSeekBar(Context context) {
        super(context);
    }

    public AgeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
