/*
 * Robolectric tests that drive tool screens and ImageDealingActivity against TestServer, using
 * ImageToolsTest's helpers to open, pick, build and make. setUp wraps the app's OkHttp client in
 * one that records each request's encoded path in requests; tearDown waits for running calls and
 * an idle main looper, then puts the original client back. Most gate tests start
 * ImageDealingActivity directly through dealing(), which taps make. They then check which screen
 * or dialog follows, and use requests to tell whether the call reached the server.
 */
package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.http.HttpClient;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;

/**
 * The image pipeline's camera path, crop, re-age and large album images, and the gates of
 * ImageDealingActivity's make: login, a bound phone, VIP or a free trial, and a server error code.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToolGatesTest {

    /**
     * Written by the interceptor on OkHttp's threads while the test thread reads it, hence a
     * thread-safe list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The unwrapped client, kept so tearDown can restore it.
     */
    private OkHttpClient appClient;

    @Before
    public void setUp() throws Exception {
        ImageToolsTest.setUpApp();
        // the app's client (HttpClient sets it when loaded), noting every request's path
        assertNotNull(HttpClient.sOkHttpClient);
        appClient = OkHttpUtils.client();
        // newBuilder keeps the app client's settings and adds only the recording interceptor.
        // initClient makes it the global client that the app's requests use.
        OkHttpUtils.initClient(appClient.newBuilder().addInterceptor(chain -> {
            requests.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build());
    }

    @After
    public void tearDown() throws Exception {
        // Waits for calls still in flight before the swap, so none finishes on the restored client
        // or leaks into the next test.
        ImageToolsTest.settle();
        OkHttpUtils.initClient(appClient);
    }

    /** Older from Home through the age dialog and the camera, the capture cropped (rotated), re-aged from the original. */
    @Test
    public void cameraImageCroppedToOlderResultReAgedFromTheOriginal() throws Exception {
        TestServer.loginPhoneUser("13913000001", true);
        Activity screen = ImageToolsTest.openTool(R.id.old, AgeOldActivity.class);
        Intent take = ImageToolsTest.pickFrom(screen, R.id.make, R.id.take);
        assertEquals(CameraActivity.class.getName(), take.getComponent().getClassName());
        // 50 is the age the dialog's positive button passes on.
        assertEquals(50, take.getIntExtra("age", 0));

        Activity camera = ImageToolsTest.build(take);
        camera.findViewById(R.id.capt).performClick();
        // Running the main looper lets the capture finish; the camera then starts
        // ImageDealingActivity with the file's path.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dealingIntent = shadowOf(camera).getNextStartedActivity();
        File capture = new File(dealingIntent.getStringExtra("file"));
        Bitmap captured = BitmapFactory.decodeFile(capture.getPath());
        // A non-square capture makes a rotation detectable: the crop's width and height come out
        // swapped.
        assertNotEquals(captured.getWidth(), captured.getHeight());
        Activity dealing = ImageToolsTest.build(dealingIntent);

        dealing.findViewById(R.id.cut).performClick();
        Intent cut = shadowOf(dealing).getNextStartedActivity();
        Activity cutter = ImageToolsTest.build(cut);
        cutter.findViewById(R.id.RightRotation).performClick();
        cutter.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cropper's result is handed back to the dealing screen as if it had returned.
        shadowOf(dealing).receiveResult(cut, shadowOf(cutter).getResultCode(), shadowOf(cutter).getResultIntent());

        Activity result = ImageToolsTest.make(dealing);
        assertEquals(AgeResultActivity.class.getName(), result.getComponentName().getClassName());
        String original = result.getIntent().getStringExtra("fileoriginal");
        // The crop was written to a new file, so the original sent on is not the raw capture.
        assertNotEquals(capture.getPath(), original);
        // the rotated crop went up
        ImageToolsTest.savedAndShared(result, original, captured.getHeight(), captured.getWidth());

        // a slider step (the last, 90) reruns older on the original, whose upload comes back as the new result
        reAgeTo90(result);
        String reAged = ((AgeResultActivity) result).fileresult;
        assertNotEquals(result.getIntent().getStringExtra("fileresult"), reAged);
        // The server sends the upload back as the result, so the re-aged file holds the original's
        // bytes. Two /aime/old calls were made: the make and the slider step.
        assertArrayEquals(Files.readAllBytes(new File(original).toPath()), Files.readAllBytes(new File(reAged).toPath()));
        assertEquals(2, requests.stream().filter("/aime/old"::equals).count());
        ResultActivityTest.assertShows(result, original, reAged);
    }

    /** The age slider's last step (90), as a tap on its end; returns once the new result is shown. */
    private static void reAgeTo90(Activity result) throws InterruptedException {
        View seek = result.findViewById(R.id.seek);
        long now = SystemClock.uptimeMillis();
        // Down and up at x equal to the view's width land on the slider's far end, its last step.
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seek.getWidth(), 1, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seek.getWidth(), 1, 0));
        // The loading dialog shown by the tap; the method waits until it hides, which happens once
        // the new result is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !loading.isShowing());
    }

    /** A saved older result re-aged on the slider is a new, unsaved one: save writes it too. */
    @Test
    public void reAgedResultIsSavedAgain() throws Exception {
        TestServer.loginPhoneUser("13913000005", true);
        String original = ImageToolsTest.picture().getPath();
        // Built directly, with the original standing as both the original and an already saved
        // result.
        Activity result = ImageToolsTest.build(new Intent(RuntimeEnvironment.getApplication(), AgeResultActivity.class)
                .putExtra("fileoriginal", original).putExtra("fileresult", original).putExtra("age", 50));
        ResultActivityTest.assertSavesToGallery(result, 64, 48);
        reAgeTo90(result);
        assertNotEquals(original, ((AgeResultActivity) result).fileresult);
        ShadowContentResolver gallery = shadowOf(result.getContentResolver());
        // Inserts counted before the re-aged save, so exactly one more shows that it was written
        // again.
        int saved = gallery.getInsertStatements().size();
        result.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(saved + 1, gallery.getInsertStatements().size());
    }

    /** Colorize with an album image over 3000 px: its downscaled copy is written with no file left open. */
    @Test
    public void colorizeDownscalesALargeAlbumImageClosingItsFiles() throws Exception {
        // The newest image in Pictures, so pickFirst picks it.
        ImageToolsTest.picture(4000, 4000);
        Activity screen = ImageToolsTest.build(new Intent(RuntimeEnvironment.getApplication(), PictureColorActivity.class));
        ImageToolsTest.pickFirst(screen, ImageToolsTest.pickFrom(screen, R.id.fix, R.id.album));
        String file = shadowOf(screen).getNextStartedActivity().getStringExtra("file");
        String path = new File(file).getCanonicalPath();
        // Each entry in /proc/self/fd is a symlink to a file this process has open. A count of 0
        // for the copy's canonical path means no stream to it is still open.
        try (Stream<Path> open = Files.list(Paths.get("/proc/self/fd"))) {
            assertEquals(0, open.map(ImageToolGatesTest::target).filter(path::equals).count());
        }
        assertEquals(new File(FileUtil.getCache()), new File(file).getParentFile()); // the downscaled copy
        // The 4000 px source comes back as a 2000 px wide copy.
        assertEquals(2000, BitmapFactory.decodeFile(file).getWidth());
    }

    private static String target(Path link) {
        try {
            return Files.readSymbolicLink(link).toString();
        } catch (IOException e) {
            // A null target fails path::equals, so a descriptor closed during the listing is not
            // counted.
            return null; // closed meanwhile
        }
    }

    /** ImageDealingActivity as a tool screen opens it with an album image. */
    private static Activity dealing() throws Exception {
        // The fix type makes ImageDealingActivity act as a tool screen without going through Home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDealingActivity.class)
                .putExtra("file", ImageToolsTest.picture().getPath()).putExtra("type", Constract.FUNCTION_FIX);
        Activity activity = ImageToolsTest.build(intent);
        activity.findViewById(R.id.make).performClick();
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noUserOpensTheLoginEntry() throws Exception {
        // An empty stored user counts as not logged in.
        SharedPreferencesUtil.putString("user", ""); // SharedPreferencesUtil keeps an earlier test's prefs
        Activity activity = dealing();
        assertEquals(LoginAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitorGetsTheBindAlertThenTheLoginEntry() throws Exception {
        String visitor = TestServer.get("user/visitorLogin?username=device-13913000002", null, null);
        // The server's visitor account is stored as the current user, which has no bound phone.
        SharedPreferencesUtil.putString("user", JsonParser.parseString(visitor).getAsJsonObject().get("data").toString());
        Activity activity = dealing();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("您尚未登录绑定手机,请先登录绑定后再操作哦~", text(alert, R.id.msg));
        alert.findViewById(R.id.ok).performClick();
        assertEquals(LoginAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The gate stopped make before any request went through the app's client.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void nonVipWithoutTrialsGetsTheVipAlertAndNoRequest() throws Exception {
        TestServer.loginPhoneUser("13913000003", false);
        Activity activity = dealing();
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.ok).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Without the pause, an asynchronous request could still be on its way when the empty
        // check runs.
        Thread.sleep(200); // time for a request to go out, had one been sent
        assertTrue(requests.isEmpty());
    }

    /** A non-VIP whose stored user claims a free trial: the client lets it through, the server answers -88. */
    @Test
    public void serverErrorCodeShowsItsText() throws Exception {
        TestServer.loginPhoneUser("13913000004", false);
        JsonObject user = JsonParser.parseString(SharedPreferencesUtil.getString("user", "")).getAsJsonObject();
        // free set to 1 in the stored user only, so the client-side check offers a trial while the
        // server still rejects the call.
        user.addProperty("free", 1);
        SharedPreferencesUtil.putString("user", user.toString());

        Activity activity = dealing();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您有1次免费试用机会,是否使用?", text(confirm, R.id.title));
        confirm.findViewById(R.id.positive).performClick();
        // The server's error text shows in a dialog; it is awaited because the request runs off
        // the main thread.
        TestServer.await(() -> "您还不是vip".equals(text(ShadowDialog.getLatestDialog(), R.id.msg)));
        assertTrue(requests.contains("/pic/fix"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Dismissing the error dialog closes the dealing screen.
        assertTrue(activity.isFinishing());
    }
}
