/*
 * A wheel picker that draws every item stacked around the vertical centre, with the selected item
 * in the middle and offset as the drag in progress. Dragging moves offset and steps the selection
 * one item at a time. Release resets offset to zero and reports the selected text.
 */
package com.solrinor.aiimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：选中项在正中，上下拖动换项，松手停在最近的一项并通知。
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> data = new ArrayList<>();
    private int selected;
    // 拖动中的偏移（像素），正值表示向下拖
    private float offset;
    private float lastY;
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float density;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        // The first selection is the middle item, e.g. index 2 for both 4 and 5 items.
        selected = data.size() / 2;
        invalidate();
    }

    public void setSelected(String text) {
        int i = data.indexOf(text);
        // Text that is not in the list leaves the selection unchanged.
        if (i >= 0) selected = i;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认高度显示 5 项
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半项就换到相邻一项，两端不能再拖
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // At the first item the offset can't be positive and at the last it can't be
                // negative, so the list can't be dragged past its ends.
                if (selected == 0) offset = Math.min(offset, 0);
                if (selected == data.size() - 1) offset = Math.max(offset, 0);
                break;
            case MotionEvent.ACTION_UP:
                // Release always reports, even when the selection did not change; a cancel only
                // resets the offset.
                offset = 0;
                if (listener != null) listener.onSelect(data.get(selected));
                break;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = cy + (i - selected) * itemHeight + offset;
            // 离中间越远字越小越淡
            float k = Math.max(0f, 1 - Math.abs(y - cy) / cy);
            if (k == 0) continue;
            paint.setTextSize((14 + 8 * k) * density);
            paint.setColor(0x333333 | ((int) (60 + 195 * k) << 24));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on y.
            canvas.drawText(data.get(i), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
