/*
 * Robolectric tests drive the app's launch through AppStart and check what it leaves behind: the
 * privacy dialog, the guide's RESULT_OK, a visitor account synced from TestServer, and
 * MainActivity's tabs once the splash fades. firstRun walks the whole first launch and two tests
 * build on it. The refusal test traps System.exit instead, and the last test hosts HomeFragment
 * alone to follow its EventBus registration. Stored preferences, the default EventBus and the
 * OkHttpUtils client outlive a single test, so tearDown waits for the network before calling
 * Screens.install again.
 */
package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.AppStart;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.ui.fragment.HomeFragment;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/** The start from the launcher: privacy dialog, ads (none), guide, visitor login, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Screens.install();
    }

    /** Lets the requests the start left running answer within this test, and leaves no preferences behind. */
    @After
    public void tearDown() throws Exception {
        // runningCallsCount counts only calls executing now, not ones still queued in the
        // dispatcher, so the wait ends once the last in-flight request has returned.
        TestServer.await(() -> OkHttpUtils.client().dispatcher().runningCallsCount() == 0);
        // Idling runs whatever the finished requests posted to the main looper while this test
        // still owns it, rather than in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.install();
    }

    /** A first run as the user goes through it: the privacy dialog accepted, the guide finished. */
    private MainActivity firstRun() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppStart.acceptPrivacy();
        // The false default makes this fail unless accepting wrote the flag as true.
        assertTrue(SharedPreferencesUtil.getBoolean("app_privacy_read", false));
        GuideActivity guide = AppStart.finishGuide(main);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertSame(guide, AiApplication.getTopActivity().get()); // initSupport's lifecycle callbacks run
        // The visitor login finishes asynchronously after consent; until a user is stored, the
        // later username and token reads would race it.
        TestServer.await(() -> SharedPreferencesUtil.getUser() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash fades out
        return main;
    }

    @Test
    public void firstRunEndsOnHomeWithAVisitorAndTheTrialOffer() throws Exception {
        MainActivity main = firstRun();
        assertEquals(View.GONE, main.binding.splash.getVisibility());
        assertEquals(View.VISIBLE, main.binding.wrapper.getVisibility());
        assertEquals(0, main.binding.viewpager.getCurrentItem());

        // the visitor the server made, and the trial VIP offer it gets as a non-VIP user
        String body = TestServer.get("user/syncUser?username=" + SharedPreferencesUtil.getString("username", "")
                + "&token=" + SharedPreferencesUtil.getString("token", ""), null, null);
        // The reply is parsed as loose JSON; code 0 is the success case, and userType "0" is the
        // non-VIP value that earns the trial offer.
        JsonObject user = new Gson().fromJson(body, JsonObject.class);
        assertEquals(0, user.get("code").getAsInt());
        assertEquals("0", user.getAsJsonObject("data").get("userType").getAsString());
        // After the visitor sync the latest dialog is no longer the privacy one; the offer is
        // recognised by holding an R.id.ok button.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.ok));
        assertFalse(SharedPreferencesUtil.getString("appVisitTime", "").isEmpty());

        // the tabs
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment));
        main.binding.mine.performClick();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        main.binding.main.performClick();
        assertEquals(0, main.binding.viewpager.getCurrentItem());

        // the attribution lookups made after the consent
        TestServer.await(() -> !SharedPreferencesUtil.getString("Baidu", "").isEmpty()
                && !SharedPreferencesUtil.getString("DouYin", "").isEmpty());
    }

    @Test
    @SuppressWarnings("removal")
    public void refusingThePrivacyDialogExits() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // System.exit, caught here by a security manager (JDK 17-23) instead of ending the JVM
        SecurityManager none = System.getSecurityManager();
        // With checkExit throwing, the app's System.exit surfaces as a SecurityException out of
        // performClick; the empty checkPermission lets every other permission check pass, so
        // nothing else in the test is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            privacy.findViewById(R.id.no).performClick();
            fail("no exit");
        } catch (SecurityException e) {
            // The message carries the status passed to exit, so the app must exit with 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when an assert fails, so later tests run
            // without the exit trap.
            System.setSecurityManager(none);
        }
        // Five seconds of looper time run anything posted before the exit; the checks after it
        // require that refusing leaves no consent flag, starts no activity and creates no user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(privacy.isShowing());
        assertFalse(SharedPreferencesUtil.getBoolean("app_privacy_read", false));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(SharedPreferencesUtil.getUser());
    }

    @Test
    public void aLaterRunShowsNeitherDialogNorGuide() throws Exception {
        MainActivity first = firstRun();
        String username = SharedPreferencesUtil.getString("username", "");
        first.finish();
        int dialogs = ShadowDialog.getShownDialogs().size();

        MainActivity main = (MainActivity) AppStart.launch();
        // Five seconds covers the 3 s splash fade firstRun needed, and there is no dialog or guide
        // to accept here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(View.GONE, main.binding.splash.getVisibility());
        assertEquals(View.VISIBLE, main.binding.wrapper.getVisibility());
        // The unchanged username shows the stored visitor is reused instead of a new one being
        // made.
        assertEquals(username, SharedPreferencesUtil.getString("username", ""));
    }

    @Test
    public void homeComesBackFromTheBackStackAndLeavesTheEventBusWhenGone() throws Exception {
        // setup takes the host through create, start and resume, so fragments added to it are
        // resumed too.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment home = new HomeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // commit only posts the replacement to the main looper; the idle below runs it, moving
        // home off screen onto the back stack.
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        host.get().getSupportFragmentManager().popBackStackImmediate();
        assertTrue(home.isResumed());
        assertTrue(EventBus.getDefault().isRegistered(home));

        // Destroying the host destroys home with it, after which the default bus must no longer
        // hold it.
        host.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home));
    }
}
