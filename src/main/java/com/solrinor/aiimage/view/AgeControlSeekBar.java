/*
 * A stepped slider with one step per label, spread evenly along a horizontal track. While a finger
 * is down, the thumb follows it freely through dragX. On release it snaps to the nearest step,
 * stores that index in progress and reports it to the listener. onDraw reads both fields, so
 * setProgress and touch share one selected index.
 */
package com.solrinor.aiimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 分档滑杆：每个标签一档，拖动或点按后停在最近的一档，并报告这一档的序号。
 */
public class AgeControlSeekBar extends View {

    public interface ResponseOnTouch {
        void onTouchResponse(int position);
    }

    private static final int ACCENT = 0xFFFF5A36; // 同 colorOne
    private static final int TRACK = 0xFFDDDDDD;

    /**
     * Each entry is one step and the text drawn under it; initData keeps the caller's list by
     * reference rather than copying it.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private int progress;
    // 拖动中滑块的横坐标，不拖动时为 NaN
    private float dragX = Float.NaN;
    private ResponseOnTouch responseOnTouch;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public AgeControlSeekBar(Context context) {
        this(context, null);
    }

    public AgeControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void initData(ArrayList<String> labels) {
        this.labels = labels;
        requestLayout();
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    /**
     * The 24 dp inset on each side leaves room for the thumb and the centred labels at the end
     * steps.
     */
    private float left() {
        return getPaddingLeft() + 24 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 24 * density;
    }

    private float stepX(int i) {
        int n = labels.size();
        // Steps are evenly spaced: with 5 labels, left 48 and right 648, step 2 sits at 48 + 600 *
        // 2 / 4 = 348; a single label sits at the track's centre.
        return n < 2 ? (left() + right()) / 2 : left() + (right() - left()) * i / (n - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is a fixed 48 dp plus vertical padding; resolveSize still honours an exact or
        // smaller limit from the parent.
        int h = getPaddingTop() + getPaddingBottom() + (int) (48 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (labels.isEmpty()) return false;
        // The finger position is clamped to the track, so the thumb never leaves it while
        // dragging.
        float x = Math.max(left(), Math.min(right(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragX = x;
                break;
            case MotionEvent.ACTION_UP:
                dragX = Float.NaN;
                // 停在最近的一档
                int nearest = 0;
                for (int i = 1; i < labels.size(); i++) {
                    // The strict < keeps the lower index on a tie, so a release exactly midway
                    // between steps 1 and 2 picks 1.
                    if (Math.abs(stepX(i) - x) < Math.abs(stepX(nearest) - x)) nearest = i;
                }
                progress = nearest;
                if (responseOnTouch != null) responseOnTouch.onTouchResponse(progress);
                break;
            // A cancelled drag sends the thumb back to the unchanged progress and does not notify
            // the listener.
            case MotionEvent.ACTION_CANCEL:
                dragX = Float.NaN;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (labels.isEmpty()) return;
        float cy = getPaddingTop() + 16 * density;
        float thumbX = Float.isNaN(dragX) ? stepX(progress) : dragX;
        paint.setStrokeWidth(3 * density);
        paint.setColor(TRACK);
        canvas.drawLine(left(), cy, right(), cy, paint);
        paint.setColor(ACCENT);
        canvas.drawLine(left(), cy, thumbX, cy, paint);
        for (int i = 0; i < labels.size(); i++) {
            float x = stepX(i);
            paint.setColor(x <= thumbX ? ACCENT : TRACK);
            canvas.drawCircle(x, cy, 4 * density, paint);
            paint.setColor(i == progress ? ACCENT : Color.GRAY);
            canvas.drawText(labels.get(i), x, cy + 28 * density, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, cy, 9 * density, paint);
        paint.setColor(ACCENT);
        canvas.drawCircle(thumbX, cy, 6 * density, paint);
    }
}
