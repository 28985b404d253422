package com.donkingliang.imageselector.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.donkingliang.imageselector.crop.callback.CropCallback;

/**
 * Stand-in for the ImageSelector library's crop view, a small working replacement: shows the
 * bitmap fitted in the view with the crop frame of the mode centred on it (FREE: the whole image;
 * CIRCLE: the largest centred circle), rotates it, and crops it for real.
 */
public class CropImageView extends View {

    public enum CropMode {
        FREE, CIRCLE
    }

    public enum RotateDegrees {
        ROTATE_90D, ROTATE_M90D
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    // 旋转90度：逐行把原图的一行写成新图的一列（用像素读写，Robolectric 的 legacy 图形下也成立）
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap rotated = Bitmap.createBitmap(h, w, Bitmap.Config.ARGB_8888);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            if (degrees == RotateDegrees.ROTATE_90D) {
                rotated.setPixels(row, 0, 1, h - 1 - y, 0, 1, w);
            } else {
                for (int i = 0; i < w / 2; i++) {
                    int t = row[i];
                    row[i] = row[w - 1 - i];
                    row[w - 1 - i] = t;
                }
                rotated.setPixels(row, 0, 1, y, 0, 1, w);
            }
        }
        bitmap = rotated;
        invalidate();
    }

    // 裁剪结果在主线程回调
    public void cropAsync(CropCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (bitmap == null) {
            handler.post(() -> callback.onError(new IllegalStateException("no image to crop")));
            return;
        }
        // The user cannot move or resize this frame by touch, unlike the library's crop view,
        // where the frame can be dragged. So FREE always crops the whole image and CIRCLE always
        // crops the largest centred square.
        Rect r = frame();
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (cropMode == CropMode.CIRCLE) {
            // 圆外的像素置为透明，逐行清除（同上，用像素读写）
            out = out.copy(Bitmap.Config.ARGB_8888, true);
            out.setHasAlpha(true);
            int side = r.width();
            int[] clear = new int[side];
            float c = side / 2f;
            for (int y = 0; y < side; y++) {
                float dy = y + 0.5f - c;
                int x0 = Math.round(c - (float) Math.sqrt(Math.max(0, c * c - dy * dy)));
                if (x0 > 0) {
                    out.setPixels(clear, 0, side, 0, y, x0, 1);
                    out.setPixels(clear, 0, side, side - x0, y, x0, 1);
                }
            }
        }
        Bitmap result = out;
        handler.post(() -> callback.onSuccess(result));
    }

    // 裁剪框（图片坐标）
    private Rect frame() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (cropMode == CropMode.FREE) {
            return new Rect(0, 0, w, h);
        }
        int side = Math.min(w, h);
        return new Rect((w - side) / 2, (h - side) / 2, (w - side) / 2 + side, (h - side) / 2 + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        RectF image = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, image, null);
        Rect r = frame();
        RectF f = new RectF(left + r.left * scale, top + r.top * scale, left + r.right * scale, top + r.bottom * scale);
        // 框外变暗
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(f, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawOval(f, framePaint);
        } else {
            outside.addRect(f, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(f, framePaint);
        }
    }
}
