/*
 * Robolectric tests that host MineFragment in a bare FragmentActivity, tap its settings entries
 * and check the screens those entries start. Every screen is reached through open, which reads the
 * intent the host recorded, asserts its target class and builds that activity from the same
 * intent. The dialog, text and polling helpers come from VipCenterActivityTest. Setup starts
 * Screens and pauses the Choreographer before the host exists. Within a test, later steps depend
 * on state that earlier ones left behind: the installed versionCode, the stored login and the
 * notification preference.
 */
package com.solrinor.aiimage.ui.activity;

import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.dialogWith;
import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.settle;
import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.text;
import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Mine's settings entries: update check and rating, the complaint form, help, policies and notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivitiesTest {

    /**
     * Bare host activity: Mine's entries start their screens through it, so its shadow queues the
     * intents that open() reads.
     */
    private FragmentActivity host;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        Screens.start();
        // Paused before any view is built, so frame callbacks such as the help arrow's animation
        // run as the main looper's clock advances rather than at once; until() polls for their end
        // state.
        ShadowChoreographer.setPaused(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine = new MineFragment();
        // commitNow makes the fragment's binding usable as soon as setUp returns, before any test
        // taps an entry.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    @After
    public void tearDown() {
        // Removes this test's fragment from the shared default EventBus so it is not still
        // subscribed when the next test runs.
        EventBus.getDefault().unregister(mine);
    }

    /** Taps a Mine entry and builds the screen it starts. */
    private <T extends Activity> T open(View entry, Class<T> screen) throws InterruptedException {
        entry.performClick();
        // getNextStartedActivity consumes the queued intent, so each later open() in the same test
        // sees only the intent from its own tap.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the started intent itself, so any extras the entry put on it reach the
        // screen.
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return activity;
    }

    private static String toast() {
        // Reads R.id.msg inside the toast's view, so it works only with the app's custom toast
        // layout. Only the latest toast is seen, so each check must directly follow the submit it
        // is about.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString();
    }

    @Test
    public void updateCheckAndRating() throws Exception {
        // the server's versionCode is the app's own: no badge, and the check says so
        AppVersionActivity version = open(mine.binding.settingVersion, AppVersionActivity.class);
        // Installed and server versionCode match here, so the update badge stays hidden.
        assertEquals(View.GONE, version.binding.hasUpdate.getVisibility());
        version.binding.update.performClick();
        settle();
        assertEquals("当前已是最新版本", text(dialogWith(R.id.ok), R.id.msg));

        // an older install (19): the badge, and the update dialog opens the download address
        PackageInfo installed = shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName());
        // Lowered in the shadow package manager for the rest of the test; the freshly built screen
        // below reads 19, which is below the server's version, so the badge shows.
        installed.versionCode = 19;
        AppVersionActivity older = open(mine.binding.settingVersion, AppVersionActivity.class);
        assertEquals(View.VISIBLE, older.binding.hasUpdate.getVisibility());
        older.binding.update.performClick();
        settle();
        Dialog update = dialogWith(R.id.update);
        assertEquals("检测到最新版本:2.0", text(update, R.id.tv1));
        update.findViewById(R.id.update).performClick();
        Intent download = shadowOf(older).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download intent's data is the server's base address that TestServer.base() returns.
        assertEquals(TestServer.base(), download.getDataString());

        // rating opens the market page of this app
        older.binding.rateUs.performClick();
        // The market URI is built from the app's package name.
        assertEquals("market://details?id=com.solrinor.aiimage", shadowOf(older).getNextStartedActivity().getDataString());
    }

    /**
     * id is an adapter position, not a view id. Scrolling makes the RecyclerView bind that row,
     * until() waits for its holder, and the row's R.id.title view is the CheckBox.
     */
    private static CheckBox reason(AppReportActivity report, int id) throws InterruptedException {
        RecyclerView reasons = report.binding.reasons;
        reasons.scrollToPosition(id);
        until(() -> reasons.findViewHolderForAdapterPosition(id) != null);
        return reasons.findViewHolderForAdapterPosition(id).itemView.findViewById(R.id.title);
    }

    @Test
    public void complaintWithAPictureIsThanked() throws Exception {
        TestServer.loginPhoneUser("13900140031", false);
        // Public Pictures/Report folder, so the image picker lists the file written below.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Report");
        folder.mkdirs();
        File png = new File(folder, "shot.png");
        // A small PNG, fixed here in base64, so the picker has one real image to show.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Granted up front so neither the report screen nor the picker has to ask for it.
        shadowOf(AiApplication.get()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // After the phone login, the complaint entry is shown.
        assertEquals(View.VISIBLE, mine.binding.settingReportWrapper.getVisibility());
        AppReportActivity report = open(mine.binding.settingReport, AppReportActivity.class);
        reason(report, 2).performClick();

        // a picture from the picker
        report.binding.picAdd.performClick();
        // picAdd starts the picker for a result. The picker is built from that same intent, its
        // first grid item is ticked and confirmed with button1, and the picker's result code and
        // intent are handed back to the report screen.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        ((GridView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(report).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The one picked image now appears in the form's picture list.
        assertEquals(1, report.binding.pics.getAdapter().getItemCount());

        // An 11-digit number, which the form requires before it accepts a submit.
        report.binding.tel.setText("13900140031");
        report.binding.submit.performClick();
        Dialog thanks = dialogWith(R.id.ok);
        assertEquals("感谢您的监管投诉,我们将尽快核实并对存在的相关问题进行整改", text(thanks, R.id.msg));
        thanks.findViewById(R.id.ok).performClick();
        // Dismissing the thanks dialog also closes the form.
        assertTrue(report.isFinishing());
    }

    @Test
    public void complaintChecksItsFields() throws Exception {
        AppReportActivity report = open(mine.binding.settingReport, AppReportActivity.class);
        // a reason ticked and unticked again counts as none
        reason(report, 0).performClick();
        reason(report, 0).performClick();
        report.binding.submit.performClick();
        assertEquals("请至少选择一个投诉原因", toast());

        // Position 6 is the reason whose message asks for a written description, so a tick alone
        // is not enough.
        reason(report, 6).performClick();
        report.binding.submit.performClick();
        assertEquals("您选择了其他问题,请具体描述内容", toast());

        report.binding.detail.setText("广告太多");
        // Empty, 11 digits starting with 12, and 10 digits all get the same toast, so the check
        // covers the leading digits as well as the length.
        for (String tel : new String[]{"", "12900140032", "1390014003"}) {
            report.binding.tel.setText(tel);
            report.binding.submit.performClick();
            assertEquals("请输入11位手机号方便我们联系到您", toast());
        }
        // None of the rejected submits closed the form.
        assertFalse(report.isFinishing());
    }

    @Test
    public void helpPoliciesAndNotifications() throws Exception {
        AppHelpActivity help = open(mine.binding.settingHelp, AppHelpActivity.class);
        help.binding.check.performClick();
        // The expanded part is visible as soon as it is tapped; the arrow reaches 270 only when
        // its animation has run.
        assertEquals(View.VISIBLE, help.binding.checkExpand.getVisibility());
        until(() -> help.binding.checkArrow.getRotation() == 270);
        help.binding.check.performClick();
        // Collapsing hides the part only once its animation ends, hence the poll.
        until(() -> help.binding.checkExpand.getVisibility() == View.GONE);
        help.binding.close.performClick();
        assertTrue(help.isFinishing());

        AppPrivacyActivity privacy = open(mine.binding.settingAppprivact, AppPrivacyActivity.class);
        // Each policy screen loads the matching Constract URL in its WebView.
        assertEquals(Constract.APP_PRIVACY, shadowOf(privacy.binding.web).getLastLoadedUrl());
        AppUserPrivacyActivity user = open(mine.binding.settingUserprivacy, AppUserPrivacyActivity.class);
        assertEquals(Constract.USER_PRIVACY, shadowOf(user.binding.web).getLastLoadedUrl());

        AppNotifyActivity notify = open(mine.binding.settingNotify, AppNotifyActivity.class);
        // The switch's state is its selected flag and is saved under "switchernotify"; a newly
        // opened screen reads it back.
        assertFalse(notify.binding.switchs.isSelected());
        notify.binding.switchs.performClick();
        assertTrue(notify.binding.switchs.isSelected());
        assertTrue(SharedPreferencesUtil.getBoolean("switchernotify", false));
        AppNotifyActivity again = open(mine.binding.settingNotify, AppNotifyActivity.class);
        assertTrue(again.binding.switchs.isSelected());
        again.binding.switchs.performClick();
        // A default of true here shows that false was actually written, not just that the key is
        // missing.
        assertFalse(SharedPreferencesUtil.getBoolean("switchernotify", true));
    }
}
