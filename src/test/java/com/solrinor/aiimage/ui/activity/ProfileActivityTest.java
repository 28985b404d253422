/*
 * Drives avatar changes through real screens on Robolectric. The album path goes Mine, Profile,
 * ImageSelectorActivity, ImageCutActivity, then waits for the upload to TestServer and for both
 * avatar views to show the JPEG copy. The camera path checks that CameraActivity hands
 * ImageCutActivity an existing file with isAvator set. A destroyed Profile must be off the
 * EventBus. Each step builds the next screen from the intent its caller fired and hands results
 * back with back, because Robolectric does not route results between activities built separately.
 */
package com.solrinor.aiimage.ui.activity;

import static com.solrinor.aiimage.ui.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Avatar: Mine -> Profile -> picker -> circle crop -> upload, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // receiveResult matches the intent against those the screen started, to find its request
        // code.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** What an avatar view shows: a bitmap that went through JPEG (an upload), the default head, or nothing yet. */
    private static String shown(ImageView avatar) {
        // Robolectric bitmaps carry a description of how they were made; one decoded from JPEG
        // mentions JPEG, and a drawable that is not a BitmapDrawable gives empty text.
        return avatar.getDrawable() instanceof BitmapDrawable shown
                ? shadowOf(shown.getBitmap()).getDescription() : "";
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        TestServer.loginPhoneUser("13912000301", false);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 120 x 80 PNG in public Pictures is the image the picker is expected to list at
        // position 0.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // READ_MEDIA_IMAGES is granted first, so the album choice opens the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        MainActivity main = main();
        MineFragment mine = mine(main);
        mine.binding.avator.performClick();
        ProfileActivity profile = started(main, ProfileActivity.class);
        profile.binding.avatorPanel.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.album);
        ImageSelectorActivity picker = started(profile, ImageSelectorActivity.class);
        ((GridView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        back(picker, profile);
        ImageCutActivity cut = started(profile, ImageCutActivity.class);
        // next does the circle crop; idle lets its posted work finish before the result goes back
        // to Profile.
        cut.binding.next.performClick();
        idle();
        back(cut, profile);

        // uploaded: the user's avatar is the server's copy of the circle crop, kept locally too
        TestServer.await(() -> SharedPreferencesUtil.getUser().getAvator() != null);
        String url = SharedPreferencesUtil.getUser().getAvator();
        // The avatar URL points under TestServer's files/avatars/ path.
        assertTrue(url.startsWith(TestServer.base() + "files/avatars/"));
        // The preference keyed by the URL holds the path of the local copy; cropping the 120 x 80
        // picture gives an 80 x 80 square, the shorter side.
        Bitmap uploaded = BitmapFactory.decodeFile(SharedPreferencesUtil.getString(url, ""));
        assertEquals(80, uploaded.getWidth());
        assertEquals(80, uploaded.getHeight());
        // Profile and Mine show it
        TestServer.await(() -> shown(profile.binding.avator).contains("JPEG") && shown(mine.binding.avator).contains("JPEG"));
    }

    @Test
    public void cameraPhotoGoesToTheCircleCrop() throws Exception {
        TestServer.loginPhoneUser("13912000302", false);
        // With CAMERA granted, take opens CameraActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.binding.avatorPanel.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.take);
        CameraActivity camera = started(profile, CameraActivity.class);
        camera.binding.capt.performClick();
        // idle lets the capture finish before back checks that the camera screen is finishing.
        idle();
        back(camera, profile);
        ImageCutActivity cut = started(profile, ImageCutActivity.class);
        assertTrue(cut.getIntent().getBooleanExtra("isAvator", false));
        // The crop gets the photo as a path extra, and that file must exist.
        assertTrue(new File(cut.getIntent().getStringExtra("file")).isFile());
    }

    @Test
    public void aClosedProfileLeavesTheEventBus() throws Exception {
        TestServer.loginPhoneUser("13912000303", false);
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        // Running the full teardown must unregister Profile from EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }
}
