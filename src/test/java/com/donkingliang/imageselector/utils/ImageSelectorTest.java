package com.donkingliang.imageselector.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectorTest {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static File putImage(String dir, String name) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(dir), "Album");
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), PNG);
        return file;
    }

    /** Starts the picker from a plain activity as the app does and returns the picker screen. */
    private static ImageSelectorActivity open(boolean single, int max) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelector.builder().setSelected(null).useCamera(false).setSingle(single)
                .setMaxSelectCount(max).canPreview(true).start(caller, 100);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        return Robolectric.buildActivity(ImageSelectorActivity.class, started.intent).setup().get();
    }

    @Test
    public void singleModeReturnsTheTappedImage() throws Exception {
        File png = putImage(Environment.DIRECTORY_PICTURES, "a.png");
        ImageSelectorActivity picker = open(true, 1);
        GridView grid = picker.findViewById(android.R.id.list);
        assertEquals(1, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singletonList(png.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(ImageSelector.SELECT_RESULT));
    }

    @Test
    public void multiModeKeepsToTheMaxCountAndBackReturnsNothing() throws Exception {
        File first = putImage(Environment.DIRECTORY_PICTURES, "a.jpg");
        File second = putImage(Environment.DIRECTORY_DCIM, "b.webp");
        second.setLastModified(first.lastModified() - 10000);
        ImageSelectorActivity picker = open(false, 1);
        GridView grid = picker.findViewById(android.R.id.list);
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);  // over the max: ignored
        assertFalse(picker.isFinishing());
        picker.findViewById(android.R.id.button1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(first.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(ImageSelector.SELECT_RESULT));

        ImageSelectorActivity again = open(false, 1);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
