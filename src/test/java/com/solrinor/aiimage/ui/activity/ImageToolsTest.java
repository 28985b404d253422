package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.utils.FileUtil;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The ten image tools: from the Home control, an album image through the
 * picker, ImageDealingActivity's make against the backend stand-in, to the result screen, saved
 * and shared. HomeFragment runs inside MainActivity.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ImageToolsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> tools() {
        return Arrays.asList(new Object[][]{
                {R.id.aifix, PictureOldActivity.class, R.id.fix, "13911000001"},
                {R.id.airenew, PictureFixActivity.class, R.id.fix, "13911000002"},
                {R.id.color, PictureColorActivity.class, R.id.fix, "13911000003"},
                {R.id.scale, PictureScaleActivity.class, R.id.fix, "13911000004"},
                {R.id.contrast, PictureContrastActivity.class, R.id.fix, "13911000005"},
                {R.id.toning, PictureToningActivity.class, R.id.fix, "13911000006"},
                {R.id.fog, PictureFogActivity.class, R.id.fix, "13911000007"},
                {R.id.younger, AgeYoungActivity.class, R.id.make, "13911000008"},
                {R.id.old, AgeOldActivity.class, R.id.make, "13911000009"},
                {R.id.sex, SexActivity.class, R.id.make, "13911000010"},
        });
    }

    private final int home;
    private final Class<? extends Activity> tool;
    private final int button;
    private final String phone;

    public ImageToolsTest(int home, Class<? extends Activity> tool, int button, String phone) {
        this.home = home;
        this.tool = tool;
        this.button = button;
        this.phone = phone;
    }

    @Before
    public void setUp() throws Exception {
        setUpApp();
    }

    /** The server, and FileUtil as the start sequence inits it. */
    static void setUpApp() throws Exception {
        TestServer.base();
        // FileProvider keeps each authority's roots in a static cache, which would still hold an earlier test's folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        FileUtil.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        settle();
    }

    /** Lets the requests still under way (e.g. SyncUser) answer in this test, not in the next: prefs outlive a test here. */
    static void settle() throws Exception {
        TestServer.await(() -> OkHttpUtils.client().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void albumImageToSavedAndSharedResult() throws Exception {
        TestServer.loginPhoneUser(phone, true);
        File picture = picture();

        Activity screen = openTool(home, tool);
        Intent pick = pickFrom(screen, button, R.id.album);
        pickFirst(screen, pick);
        Intent dealing = shadowOf(screen).getNextStartedActivity();
        assertEquals(picture.getAbsolutePath(), new File(dealing.getStringExtra("file")).getAbsolutePath());

        Activity result = make(build(dealing));
        assertEquals(tool == AgeOldActivity.class ? AgeResultActivity.class.getName() : ResultActivity.class.getName(),
                result.getComponentName().getClassName());
        savedAndShared(result, picture.getAbsolutePath(), 64, 48);
    }

    static File picture() throws Exception {
        return picture(64, 48);
    }

    static File picture(int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    static <T extends Activity> T build(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A later launch of MainActivity (privacy accepted, guide seen; the ads answer none), whose Home control opens the tool's screen. */
    static Activity openTool(int control, Class<? extends Activity> tool) throws Exception {
        SharedPreferencesUtil.putBoolean("app_privacy_read", true);
        SharedPreferencesUtil.putBoolean("first", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // prefs outlive a test here: the next test's Application must not start the SDKs (AiApplication.initSupport)
        SharedPreferencesUtil.putBoolean("app_privacy_read", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, main.findViewById(R.id.splash).getVisibility());
        main.findViewById(control).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        return build(intent);
    }

    /** The screen's button (through the age dialog for older), then album or take; the intent it starts. */
    static Intent pickFrom(Activity screen, int button, int source) throws Exception {
        screen.findViewById(button).performClick();
        if (screen instanceof AgeOldActivity) {
            ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // first use: the screen asks for a permission the manifest declares, and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(asked.requestedPermissions)));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The picker's first (newest) image, handed back to the screen that asked for it. */
    static void pickFirst(Activity screen, Intent pick) throws Exception {
        Activity picker = build(pick);
        ((GridView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        View confirm = picker.findViewById(android.R.id.button1); // multi-select mode
        if (confirm != null) confirm.performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** make on ImageDealingActivity; the result screen it opens once the server answered and the result is downloaded. */
    static Activity make(Activity activity) throws Exception {
        activity.findViewById(R.id.make).performClick();
        TestServer.await(activity::isFinishing);
        return build(shadowOf(activity).getNextStartedActivity());
    }

    /** The result screen shows the original and the result, saves the result and shares it. */
    static void savedAndShared(Activity result, String original, int w, int h) {
        Intent opened = result.getIntent();
        assertEquals(original, opened.getStringExtra("fileoriginal"));
        ResultActivityTest.assertShows(result, original, opened.getStringExtra("fileresult"));
        ResultActivityTest.assertSavesToGallery(result, w, h);

        // share: WeChat is not installed (the SDK's send fails quietly); other apps get the chooser
        result.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        result.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_other).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileUtil.getUri(new File(opened.getStringExtra("fileresult"))), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(result.isFinishing());
    }
}
