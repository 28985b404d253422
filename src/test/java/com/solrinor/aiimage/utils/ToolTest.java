/*
 * Robolectric tests for Tool's helpers: building a query string, checking mobile numbers, decoding
 * a Base64 image, the three compress sizes and opening the login screen. setUp initialises
 * FileUtil before each test. assertSize then treats FileUtil.getCompress() as the folder every
 * compressed file must be in. It checks each file is a real JPEG by its first two bytes and by its
 * decoded bounds.
 */
package com.solrinor.aiimage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.solrinor.aiimage.ui.activity.LoginAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    /**
     * Runs before every test, so FileUtil is set up with the Robolectric application before any
     * compress call or assertSize reads its compress folder.
     */
    @Before
    public void setUp() {
        // AiApplication does this once privacy is accepted
        FileUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getParamsStr_buildsQueryWithoutEncodingAgain() {
        // A LinkedHashMap keeps insertion order, which the expected string depends on; a HashMap
        // could give the pairs in another order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("username", "13800000000");
        params.put("callback_url", "http%3A%2F%2Fa.example%2Fcb%3Fx%3D1"); // pre-encoded by the caller
        // A null value drops the whole pair: the expected string has no source key at all.
        params.put("source", null);
        params.put("uidstr", "[\"a\",\"b\"]");
        // Pairs follow a leading ? and are joined with &, and values are copied verbatim: %3A
        // stays %3A rather than becoming %253A, and the quotes and brackets of uidstr are not
        // encoded.
        assertEquals("?username=13800000000&callback_url=http%3A%2F%2Fa.example%2Fcb%3Fx%3D1&uidstr=[\"a\",\"b\"]",
                Tool.getParamsStr(params));
        // An empty map gives an empty string, not a lone ?.
        assertEquals("", Tool.getParamsStr(new HashMap<>()));
    }

    @Test
    public void isMobiles_acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(Tool.isMobiles("13800000000"));
        assertTrue(Tool.isMobiles("19912345678"));
        // Eleven digits alone are not enough: a number starting 12 is rejected, so the prefix is
        // checked as well as the length.
        assertFalse(Tool.isMobiles("12345678901"));
        assertFalse(Tool.isMobiles("1380000000"));
        assertFalse(Tool.isMobiles("138000000001"));
        assertFalse(Tool.isMobiles("5d0c6f1e-5b3a-4c1e-9a43-0c2f6c7d8e9f"));
        // null must give false rather than throw.
        assertFalse(Tool.isMobiles(null));
    }

    @Test
    public void stringToBitmap_decodesBase64Image() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // Base64.DEFAULT breaks the text into lines, so stringToBitmap has to cope with line
        // breaks; checking width and height shows the PNG itself was decoded.
        Bitmap bitmap = Tool.stringToBitmap(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
        assertEquals(64, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void compress_scalesLongSideDownToItsSizeAndWritesJpegUnderCompressDir() throws IOException {
        Bitmap big = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        // The long side is scaled to the method's limit and the short side keeps the ratio:
        // 4000x3000 times 0.32 gives 1280x960, times 0.48 gives 1920x1440, and the portrait
        // 3000x4000 times 0.18 gives 540x720 for compressScale.
        assertSize(Tool.compress(big), 1280, 960);
        assertSize(Tool.compressHigh(big), 1920, 1440);
        assertSize(Tool.compressScale(Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888)), 540, 720);
        // smaller images keep their size
        assertSize(Tool.compressScale(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)), 400, 300);
    }

    private static void assertSize(File file, int width, int height) throws IOException {
        assertEquals(new File(FileUtil.getCompress()).getAbsolutePath(), file.getParentFile().getAbsolutePath());
        assertTrue(file.getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, bytes[0]); // JPEG SOI marker
        assertEquals((byte) 0xD8, bytes[1]);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        assertEquals(width, options.outWidth);
        assertEquals(height, options.outHeight);
    }

    @Test
    public void gotoLogin_opensLoginEntryScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Tool.gotoLogin(activity);
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // gives null if gotoLogin started nothing, and next.getComponent() would then throw.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), next.getComponent().getClassName());
    }
}
