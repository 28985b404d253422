/*
 * Splits the view into two equal halves and draws one bitmap in each, scaled to fit and centred; a
 * null bitmap leaves its half empty.
 */
package com.solrinor.aiimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对比图：两张图左右并排，各占一半宽度，完整显示（fit center）。
 */
public class BiffImageView extends View {

    private Bitmap left, right;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();

    public BiffImageView(Context context) {
        this(context, null);
    }

    public BiffImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * left 画在左半边，right 画在右半边。
     */
    public void set(Bitmap left, Bitmap right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The halves are computed from the current width on every draw, so set() may be called
        // before layout.
        float half = getWidth() / 2f;
        draw(canvas, left, 0, half);
        draw(canvas, right, half, half);
    }

    private void draw(Canvas canvas, Bitmap bitmap, float x, float w) {
        if (bitmap == null) return;
        int h = getHeight();
        // Each bitmap keeps its aspect ratio: in a 540 px half that is 800 px tall, a 1000x1000
        // bitmap scales by 0.54 to 540x540 and sits 130 px from the top.
        float s = Math.min(w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float bw = bitmap.getWidth() * s, bh = bitmap.getHeight() * s;
        dst.set(x + (w - bw) / 2, (h - bh) / 2, x + (w + bw) / 2, (h + bh) / 2);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
