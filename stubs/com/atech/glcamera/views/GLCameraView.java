package com.atech.glcamera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;

/**
 * Stand-in for the GLCamera preview view (a device): no camera here, the view shows a plain frame
 * and takePicture hands back a bitmap of the view's size in that colour. The camera and beauty
 * settings are kept as state.
 */
public class GLCameraView extends View {

    private static final int FRAME_COLOR = Color.DKGRAY;

    private boolean cameraBack;
    private boolean beauty;
    private float beautyLevel;

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(FRAME_COLOR);
    }

    public void switchCamera() {
        cameraBack = !cameraBack;
    }

    public void setCameraBack() {
        cameraBack = true;
    }

    public void enableBeauty(boolean enable) {
        beauty = enable;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    // 拍照：回调在主线程
    public void takePicture(FilteredBitmapCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(FRAME_COLOR);
        new Handler(Looper.getMainLooper()).post(() -> callback.onData(bitmap));
    }
}
