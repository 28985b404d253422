package com.donkingliang.imageselector.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.donkingliang.imageselector.crop.callback.CropCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    private Bitmap crop(CropImageView view) {
        Bitmap[] out = new Bitmap[1];
        view.cropAsync(new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {
                out[0] = cropped;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(out[0]);
        return out[0];
    }

    @Test
    public void cropsTheModesFrameWithRotation() {
        // 200x100: left half red, right half blue
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                src.setPixel(x, y, Color.BLUE);
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(src);

        Bitmap free = crop(view);
        assertEquals(200, free.getWidth());
        assertEquals(100, free.getHeight());

        // clockwise: the left (red) half goes to the top
        view.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        Bitmap rotated = crop(view);
        assertEquals(100, rotated.getWidth());
        assertEquals(200, rotated.getHeight());
        assertEquals(Color.RED, rotated.getPixel(50, 10));
        assertEquals(Color.BLUE, rotated.getPixel(50, 190));

        view.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        view.setCropMode(CropImageView.CropMode.CIRCLE);
        Bitmap circle = crop(view);
        assertEquals(100, circle.getWidth());
        assertEquals(100, circle.getHeight());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(0, Color.alpha(circle.getPixel(99, 99)));
        // the centred square: its left half red, right half blue
        assertEquals(Color.RED, circle.getPixel(30, 50));
        assertEquals(Color.BLUE, circle.getPixel(70, 50));
    }
}
