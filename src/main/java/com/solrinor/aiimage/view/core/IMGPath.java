/*
 * One stroke, kept twice: as a Path for drawing on screen and as a flat list of x,y points for
 * writing into a mask. The constructor and lineTo fill both, in image pixels, and the width is
 * fixed when the stroke starts.
 */
package com.solrinor.aiimage.view.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Arrays;

/**
 * 一笔涂抹：图片坐标下的点，画笔颜色和宽度（图片像素）。
 */
public class IMGPath {
    /**
     * 屏幕上的笔宽（view 像素），由笔刷滑杆设置，对之后开始的笔画生效。
     */
    public static float BASE_DOODLE_WIDTH = 15f;

    private final Path path = new Path();
    /**
     * Holds x,y pairs back to back; size counts floats, so the stroke has size / 2 points.
     */
    private float[] points = new float[32];
    private int size;
    private final int color;
    private final float width;

    public IMGPath(float x, float y, int color, float width) {
        this.color = color;
        this.width = width;
        path.moveTo(x, y);
        path.lineTo(x, y);
        add(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        add(x, y);
    }

    private void add(float x, float y) {
        // Doubling the array when it is full keeps adding points cheap.
        if (size + 2 > points.length) points = Arrays.copyOf(points, points.length * 2);
        points[size++] = x;
        points[size++] = y;
    }

    /**
     * 画在已变换到图片坐标的画布上（圆头描边画笔）。
     */
    public void onDraw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    /**
     * 把笔画以白色写进 w*h 的蒙版像素：离折线不超过半个笔宽的像素（以像素中心计）。
     * 逐像素计算，蒙版只有黑白两色，没有抗锯齿的灰边。
     */
    public void onDrawMask(int[] mask, int w, int h) {
        float r = width / 2, r2 = r * r;
        for (int i = 0; i < size; i += 2) {
            // For the first point, i - 2 is clamped to that same point, giving a zero-length
            // segment that stamps a disc; every later point uses the previous point as the segment
            // start.
            float x0 = points[Math.max(0, i - 2)], y0 = points[Math.max(1, i - 1)];
            float x1 = points[i], y1 = points[i + 1];
            float dx = x1 - x0, dy = y1 - y0, len2 = dx * dx + dy * dy;
            // Only the segment's bounding box, grown by r and clipped to the mask, is scanned.
            int left = Math.max(0, (int) Math.floor(Math.min(x0, x1) - r));
            int right = Math.min(w - 1, (int) Math.ceil(Math.max(x0, x1) + r));
            int top = Math.max(0, (int) Math.floor(Math.min(y0, y1) - r));
            int bottom = Math.min(h - 1, (int) Math.ceil(Math.max(y0, y1) + r));
            for (int py = top; py <= bottom; py++) {
                for (int px = left; px <= right; px++) {
                    float cx = px + 0.5f - x0, cy = py + 0.5f - y0;
                    // 像素中心在线段上的投影，夹在两端点之间
                    float t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (cx * dx + cy * dy) / len2));
                    float ex = cx - t * dx, ey = cy - t * dy;
                    // Example with width 10 (r 5): a pixel centre 3 px from the segment gives 9 <=
                    // 25, so the pixel turns white.
                    if (ex * ex + ey * ey <= r2) mask[py * w + px] = Color.WHITE;
                }
            }
        }
    }
}
