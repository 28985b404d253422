/*
 * Builds ResultActivity from an intent naming two generated JPEG files. It checks that the
 * comparison views draw the result and then the original, that the round and thumbnail views hold
 * the result, and that save writes one MediaStore image of the result's size. drawn records
 * bitmaps by overriding Canvas.drawBitmap. The gallery check registers an output stream on the
 * ShadowContentResolver to capture the bytes written.
 */
package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ResultActivity: the original and the result on screen, and save into the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsBothImagesAndSavesTheResult() throws Exception {
        // FileUtil.init must run before image(), which writes into FileUtil.getCache().
        FileUtil.init(RuntimeEnvironment.getApplication());
        // The sizes differ, 60 x 40 and 30 x 50, so the saved image can be told apart as the
        // result.
        File original = image(60, 40);
        File result = image(30, 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("fileoriginal", original.getPath()).putExtra("fileresult", result.getPath());
        Activity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        assertShows(activity, original.getPath(), result.getPath());
        assertSavesToGallery(activity, 30, 50);
    }

    static File image(int w, int h) throws Exception {
        // System.nanoTime keeps file names distinct across calls.
        File f = new File(FileUtil.getCache(), "img" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The comparison views draw the result and the original; the result views hold the result. */
    static void assertShows(Activity activity, String original, String result) {
        List<String> both = Arrays.asList(result, original);
        assertEquals(both, drawn(activity.findViewById(R.id.bifacialimg)));
        assertEquals(both, drawn(activity.findViewById(R.id.bifdb)));
        // roundimg holds a plain BitmapDrawable, while xf wraps its bitmap in a RoundedDrawable,
        // so each is unwrapped its own way; both must come from the result file.
        Bitmap round = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.roundimg)).getDrawable()).getBitmap();
        assertEquals(result, shadowOf(round).getCreatedFromPath());
        Bitmap thumb = ((RoundedDrawable) ((ImageView) activity.findViewById(R.id.xf)).getDrawable()).getSourceBitmap();
        assertEquals(result, shadowOf(thumb).getCreatedFromPath());
    }

    /** The files whose bitmaps the view draws, in order. */
    private static List<String> drawn(View view) {
        List<String> paths = new ArrayList<>();
        // A 200 x 200 layout gives the view a nonzero size before it is drawn.
        view.layout(0, 0, 200, 200);
        // Only the drawBitmap overload taking Rect and RectF is overridden; bitmaps drawn through
        // other overloads are not recorded.
        view.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                paths.add(shadowOf(bitmap).getCreatedFromPath());
            }
        });
        return paths;
    }

    /** save: one gallery entry under Pictures named after the app, holding the w x h result; the saved mark shows. */
    static void assertSavesToGallery(Activity activity, int w, int h) {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0); // the insert answers <uri>/1
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes the activity writes to the inserted row's URI land in written and are decoded
        // below.
        resolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), written);
        // Counting inserts first means any made during setup are ignored.
        int before = resolver.getInsertStatements().size();

        activity.findViewById(R.id.save).performClick();
        // One second of main looper time lets the save and the saved mark finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(before + 1, resolver.getInsertStatements().size());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(before);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith(activity.getString(R.string.app_name)));
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // With 30 x 50 passed in, the decoded bytes must have the result's size, not the
        // original's 60 x 40.
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saved).getVisibility());
    }
}
