package com.donkingliang.imageselector.crop.callback;

import android.graphics.Bitmap;

/**
 * Stand-in for the ImageSelector crop callback.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
