/*
 * A drawing canvas for marking areas of an image. The bitmap is shown fit-centred, and in DOODLE
 * mode each finger stroke becomes an IMGPath stored in image pixel coordinates. onDraw and
 * onTouchEvent use the same scale and centring offsets, so strokes line up with the image at any
 * view size. saveMaskBitmap turns the stored strokes into a black-and-white bitmap the size of the
 * image.
 */
package com.solrinor.aiimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrinor.aiimage.view.core.IMGMode;
import com.solrinor.aiimage.view.core.IMGPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消除笔画布：居中显示图片，DOODLE 模式下记录手指笔画，抬手时通知；蒙版是图片大小的黑底白色笔画。
 */
public class IMGView extends View {

    public interface OnPathDoneListener {
        void onPathDone();
    }

    private Bitmap bitmap;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.WHITE;
    private final List<IMGPath> paths = new ArrayList<>();
    /**
     * The stroke under the finger; it is already in paths, so it is drawn while it is still being
     * made.
     */
    private IMGPath current;
    private OnPathDoneListener onPathDoneListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setOnPathDoneListener(OnPathDoneListener listener) {
        this.onPathDoneListener = listener;
    }

    public void clearPath() {
        paths.clear();
        current = null;
        invalidate();
    }

    /**
     * 图片大小的蒙版：黑底，笔画为白色，笔宽按图片像素计。
     */
    public Bitmap saveMaskBitmap() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Needs setImageBitmap first, since the mask size comes from the bitmap; pen colour plays
        // no part here because every stroke writes white.
        int[] mask = new int[w * h];
        Arrays.fill(mask, Color.BLACK);
        for (IMGPath path : paths) {
            path.onDrawMask(mask, w, h);
        }
        return Bitmap.createBitmap(mask, w, h, Bitmap.Config.ARGB_8888);
    }

    // 图片按 fit center 显示的缩放比例
    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        float s = scale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        // Clipping to the bitmap keeps strokes that run past the image from drawing over the empty
        // bands around it.
        canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IMGPath path : paths) {
            path.onDraw(canvas, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || mode != IMGMode.DOODLE) return super.onTouchEvent(event);
        // 触点换算到图片坐标
        float s = scale();
        // This inverts the onDraw transform. Example: a 2000x1000 bitmap in a 1080x1080 view has
        // scale 0.54 and a 270 px top band, so a touch at (540, 540) maps to (1000, 500).
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * s) / 2) / s;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * s) / 2) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dividing by the scale keeps the on-screen width at BASE_DOODLE_WIDTH: 15 / 0.54
                // ≈ 27.8 image pixels.
                current = new IMGPath(x, y, penColor, IMGPath.BASE_DOODLE_WIDTH / s);
                paths.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) break;
                current.lineTo(x, y);
                current = null;
                // The listener fires only after a completed stroke, never on cancel.
                if (onPathDoneListener != null) onPathDoneListener.onPathDone();
                break;
            case MotionEvent.ACTION_CANCEL:
                // 被打断的笔画不算数
                paths.remove(current);
                current = null;
                break;
        }
        invalidate();
        return true;
    }
}
