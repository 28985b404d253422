/*
 * Drives each AI job through its screens as a user does, against the server TestServer starts: a
 * photo is picked through the ImageSelector picker, ImageDealingActivity's button moves on, and
 * most flows end on ResultActivity with a non-empty result file. Robolectric does not launch
 * started activities, so next waits on the main looper for a started Intent, checks its class and
 * builds that screen from it, and pick returns the picker's result to the screen itself. Jobs that
 * need a paid user log in a VIP phone first with loginPhoneUser. IMGPath.BASE_DOODLE_WIDTH is a
 * static one test changes, so tearDown sets it back.
 */
package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.Gson;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.bean.Aimodel;
import com.solrinor.aiimage.ui.fragment.HomeFragment;
import com.solrinor.aiimage.utils.ErrorCode;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.view.core.IMGPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The AI jobs (cartoon, AI drawing, face change, object removal) through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.start(); // before anything loads UrlUtil
        assertEquals("http://127.0.0.1:" + TestServer.port() + "/inpaint", UrlUtil.AI_AIDISMISS);
        // Granted up front so the photo picking in these flows is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        // Set back to 15 because the stroke test drags it to 70, and a static keeps its value for
        // later tests in the same sandbox.
        IMGPath.BASE_DOODLE_WIDTH = 15f;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // bindings are laid out.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen started next (after the network answers), opened; it must be of class cls. */
    private <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // peek leaves the Intent queued while waiting; getNextStartedActivity then removes it, so
        // the next call waits for a newer start.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** As the user picks a photo: the screen's button, "album", the photo in the picker; its result goes back. */
    private static void pick(Activity screen, View button) throws IOException {
        // Written to the public Pictures folder rather than the cache, since the grid below must
        // list it; the nanoTime name keeps each photo distinct.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = photo(new File(dir, "photo" + System.nanoTime() + ".jpg"));
        button.performClick();
        // The button opens a dialog whose album choice starts the picker; that Intent is taken
        // from the screen's shadow and used to build the picker directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, request);
        GridView grid = picker.findViewById(android.R.id.list);
        // Grid items are Files; the new photo is found by absolute path, as photos from earlier
        // calls may be listed too.
        for (int i = 0; i < grid.getCount(); i++) {
            if (((File) grid.getItemAtPosition(i)).getAbsolutePath().equals(photo.getAbsolutePath())) {
                grid.performItemClick(null, i, i);
            }
        }
        // In single-photo mode there is no such button and the item click alone finishes the
        // picker.
        View confirm = picker.findViewById(android.R.id.button1); // several-photo mode
        if (confirm != null) confirm.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and data are handed to the screen with the original request, as
        // a real launch would deliver them.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static File photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * In the app cache, for screens opened directly with a file extra and no picker.
     */
    private File photo() throws IOException {
        return photo(new File(app.getCacheDir(), "photo" + System.nanoTime() + ".jpg"));
    }

    private static String alertText() {
        // Reads the msg text view of the latest dialog, where the app's alerts put their text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Recycled after dispatch, since obtained events come from a shared pool.
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The item of a list at that position, once laid out. */
    private static View item(RecyclerView list, int position) {
        // Idling first lets a pending layout bind the holder; a position not yet laid out gives
        // null here and a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home in the app's main screen, for a user who has seen the guide. */
    private HomeFragment home() {
        SharedPreferencesUtil.putBoolean("first", true);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Home is found by type among the attached fragments; if none is there the test fails.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no Home");
    }

    private static AiCartoonConfig config(Intent intent) {
        // The chosen model is handed on as JSON in the cartoonConfig extra.
        return new Gson().fromJson(intent.getStringExtra("cartoonConfig"), AiCartoonConfig.class);
    }

    /** The Home banner page shown now. */
    private static View shownPage(HomeFragment home) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the current
        // item is that list's position.
        RecyclerView pages = (RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
        return item(pages, home.binding.banner.getViewPager2().getCurrentItem());
    }

    @Test
    public void cartoonFromAHomeBannerPageToTheResult() throws Exception {
        TestServer.loginPhoneUser("13912000001", true);
        HomeFragment home = home();
        // The banner fills from a server call; four pages are expected once it answers.
        TestServer.await(() -> home.binding.banner.getRealCount() == 4);
        shownPage(home).findViewById(R.id.content).performClick();

        AiCartoonActivity cartoon = next(AiCartoonActivity.class);
        // Idled so the screen has filled its views from the handed-on model before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("日漫", cartoon.binding.name.getText().toString());
        pick(cartoon, cartoon.binding.fix);
        ImageDealingActivity dealing = next(ImageDealingActivity.class);
        dealing.binding.make.performClick();
        ResultActivity result = next(ResultActivity.class); // cartoon/aiDeal answers -11 to an unknown aiid
        assertTrue(new File(result.fileresult).length() > 0);
    }

    @Test
    public void everyCartoonEntryHandsOnItsModel() throws Exception {
        HomeFragment home = home();
        TestServer.await(() -> home.binding.banner.getRealCount() == 4);
        // Position 3, the last of four, so startAnime must use the shown page and not the first.
        home.binding.banner.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) shownPage(home).findViewById(R.id.title)).getText().toString();
        assertNotEquals("日漫", shown); // not the first page
        home.binding.startAnime.performClick();
        // startAnime starts its screen without a network wait, so the Intent is read straight
        // away.
        assertEquals(shown, config(shadowOf(app).getNextStartedActivity()).getTitle());

        home.binding.cartoonMore.performClick();
        AiCartoonSelectModelActivity more = next(AiCartoonSelectModelActivity.class);
        TestServer.await(() -> more.binding.recyclerView.getAdapter().getItemCount() == 4);
        // The third model in the list, at position 2, must hand on id 3.
        item(more.binding.recyclerView, 2).findViewById(R.id.content).performClick();
        assertEquals(3, config(shadowOf(app).getNextStartedActivity()).getId());
    }

    @Test
    public void aiDrawFromAPictureAndItsPromptToTheResult() throws Exception {
        TestServer.loginPhoneUser("13912000003", true);
        AiDrawActivity draw = open(AiDrawActivity.class, new Intent(app, AiDrawActivity.class));
        pick(draw, draw.binding.fix);
        ImageDealingActivity dealing = next(ImageDealingActivity.class);
        // For drawing, the dealing screen's button leads on to the prompt screen rather than to a
        // result.
        assertEquals("下一步", dealing.binding.make.getText().toString());
        dealing.binding.make.performClick();
        AiDrawDescripeActivity describe = next(AiDrawDescripeActivity.class);
        describe.binding.keys.setText("星空下的小镇");
        describe.binding.make.performClick();
        ResultActivity result = next(ResultActivity.class);
        // The result screen's original is the file the prompt screen was given.
        assertEquals(describe.file.getAbsolutePath(), result.fileoriginal);
        assertTrue(new File(result.fileresult).length() > 0);
    }

    @Test
    public void aiDrawWantsAPromptAndStaysOnASensitiveOne() throws Exception {
        TestServer.loginPhoneUser("13912000004", true);
        AiDrawDescripeActivity describe = open(AiDrawDescripeActivity.class,
                new Intent(app, AiDrawDescripeActivity.class).putExtra("file", photo().getPath()));
        describe.binding.make.performClick();
        // With no prompt the screen only shows an alert.
        assertEquals("请输入修饰词!", alertText());

        // The server refuses this prompt with -4; the toast shows ErrorCode's text for that code
        // and the screen stays open.
        describe.binding.keys.setText("赌博");
        describe.binding.make.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        // The app's toasts use their own view with a msg text view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        assertEquals(ErrorCode.getCause(-4), toast.getText().toString());
        assertFalse(describe.isFinishing());
    }

    @Test
    public void faceChangeFromAModelToTheResult() throws Exception {
        // The face-change model screen must be exported in the manifest, so it can be opened from
        // outside the app.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, AiChangeSelectModelActivity.class), 0).exported);
        TestServer.loginPhoneUser("13912000005", true);
        AiChangeSelectModelActivity select = open(AiChangeSelectModelActivity.class, new Intent(app, AiChangeSelectModelActivity.class));
        TestServer.await(() -> select.binding.recyclerView.getAdapter().getItemCount() > 0);
        select.binding.tabLayout.getTabAt(4).select(); // 婚纱
        // The second model on that tab; 636 checks its image becomes the result's original.
        item(select.binding.recyclerView, 1).performClick();
        AiChangeActivity change = next(AiChangeActivity.class);
        pick(change, change.binding.make);
        ImageDealingActivity dealing = next(ImageDealingActivity.class);
        dealing.binding.make.performClick();
        ResultActivity result = next(ResultActivity.class); // change/face answers -11 to an unknown model
        assertEquals("wedding-2.png", new File(result.fileoriginal).getName()); // the model's image
        assertTrue(new File(result.fileresult).length() > 0);
    }

    @Test
    public void faceChangeTabsShowTheirOwnModels() throws Exception {
        AiChangeSelectModelActivity select = open(AiChangeSelectModelActivity.class, new Intent(app, AiChangeSelectModelActivity.class));
        RecyclerView list = select.binding.recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        String[] dics = {"热门", "中国风", "旗袍", "学生", "婚纱"};
        // Tabs are visited out of order, so each list must be rebuilt for the tab picked, not kept
        // from the last one.
        for (int tab : new int[]{3, 1, 0}) {
            select.binding.tabLayout.getTabAt(tab).select();
            // Each of these tabs has exactly two models.
            assertEquals(2, list.getAdapter().getItemCount());
            for (int i = 0; i < 2; i++) {
                item(list, i).performClick();
                Intent intent = shadowOf(app).getNextStartedActivity();
                // Each model's dic must name the tab it was picked from, as listed in dics by tab
                // index.
                assertEquals(dics[tab], new Gson().fromJson(intent.getStringExtra("model"), Aimodel.class).getDic());
            }
        }
    }

    @Test
    public void objectRemovalFromAStrokeToTheResult() throws Exception {
        TestServer.loginPhoneUser("13912000007", true);
        PictureDismissActivity start = open(PictureDismissActivity.class, new Intent(app, PictureDismissActivity.class));
        pick(start, start.binding.fix);
        ImageDealingActivity dealing = next(ImageDealingActivity.class);
        dealing.binding.make.performClick();
        AiDismissActivity editor = next(AiDismissActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        View seek = editor.binding.seek;
        // Dragging from the bar's start to far past its end sets the brush width to its top value,
        // 70.
        touch(seek, MotionEvent.ACTION_DOWN, 0, seek.getHeight() / 2f);
        touch(seek, MotionEvent.ACTION_MOVE, 10000, seek.getHeight() / 2f);
        touch(seek, MotionEvent.ACTION_UP, 10000, seek.getHeight() / 2f);
        assertEquals(70f, IMGPath.BASE_DOODLE_WIDTH, 0);

        View img = editor.binding.img;
        float x = img.getWidth() / 2f, y = img.getHeight() / 2f;
        // An 80-pixel horizontal stroke through the middle of the image, which then leads to an
        // inpaint request.
        touch(img, MotionEvent.ACTION_DOWN, x - 40, y);
        touch(img, MotionEvent.ACTION_MOVE, x, y);
        touch(img, MotionEvent.ACTION_UP, x + 40, y);
        TestServer.await(() -> !editor.result.equals(editor.original)); // the inpainted image is shown
        String erased = editor.result;
        // The inpainted file keeps the photo's 64-pixel width.
        assertEquals(64, BitmapFactory.decodeFile(erased).getWidth());

        // Undo goes back to the original; redo brings back the same file path, without a new
        // request.
        editor.binding.undo.performClick();
        assertEquals(editor.original, editor.result);
        editor.binding.redo.performClick();
        assertEquals(erased, editor.result);

        editor.binding.saves.performClick();
        ResultActivity result = next(ResultActivity.class);
        assertEquals(erased, result.fileresult);
        assertNotEquals(result.fileoriginal, result.fileresult);
    }

    @Test
    public void objectRemovalSavesTheShownResultAfterUndos() throws Exception {
        TestServer.loginPhoneUser("13912000008", true);
        AiDismissActivity editor = open(AiDismissActivity.class,
                new Intent(app, AiDismissActivity.class).putExtra("img", photo().getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        View img = editor.binding.img;
        float x = img.getWidth() / 2f, y = img.getHeight() / 2f;
        // Three strokes in a row; each await waits on that round's own before value.
        for (int i = 0; i < 3; i++) {
            String before = editor.result;
            touch(img, MotionEvent.ACTION_DOWN, x - 40, y);
            touch(img, MotionEvent.ACTION_MOVE, x, y);
            touch(img, MotionEvent.ACTION_UP, x + 40, y);
            TestServer.await(() -> !editor.result.equals(before));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)); // each result file is named by the clock
        }
        // Two undos from the third result leave the first one shown; saving must hand on that one,
        // not the newest.
        editor.binding.undo.performClick();
        editor.binding.undo.performClick();
        String shown = editor.result;

        editor.binding.saves.performClick();
        ResultActivity result = next(ResultActivity.class);
        assertEquals(shown, result.fileresult);
        assertTrue(new File(result.fileresult).exists());
    }

    @Test
    public void objectRemovalSavesNothingBeforeAStroke() throws Exception {
        AiDismissActivity editor = open(AiDismissActivity.class,
                new Intent(app, AiDismissActivity.class).putExtra("img", photo().getPath()));
        // Before any stroke the result is still the original, so saving shows an alert and starts
        // no screen.
        editor.binding.saves.performClick();
        assertEquals("还未开始消除呢,快去试试吧!", alertText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
