/*
 * Checks when MainActivity shows the trial VIP dialog after its start. A non-VIP sees it, and its
 * visit time is stored. With a visit time 71 days old the offer stays hidden; at 73 days it
 * returns. A VIP with no stored time gets no offer. Each launch builds a fresh MainActivity over
 * the same preferences, and its fragments are collected so tearDown can unregister them from the
 * default EventBus, which outlives the activity.
 */
package com.solrinor.aiimage.ui.activity;

import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.dialogWith;
import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.text;
import static com.solrinor.aiimage.ui.activity.VipCenterActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The trial VIP offer at the end of the start sequence (MainActivity.showTestVip) and its 72-day rule. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTrialVipTest {

    private final List<Fragment> tabs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a later launch: privacy accepted, guide seen
        Screens.start();
        SharedPreferencesUtil.putBoolean("first", true);
        // Frame callbacks stay paused for every launch in these tests.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Fragments from every launch are unregistered, so later events do not reach fragments of
        // destroyed activities.
        for (Fragment f : tabs) EventBus.getDefault().unregister(f);
    }

    /** Launches the app and runs its start until the splash has gone; the trial offer, if shown. */
    private Dialog launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs.addAll(main.getSupportFragmentManager().getFragments());
        until(() -> main.binding.splash.getVisibility() == View.GONE);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog with a checkbox counts as the trial offer; any other latest
        // dialog, or a dismissed one, gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.checkbox) != null ? d : null;
    }

    private static String daysAgo(int days) {
        // Days are multiplied as long: 73 * 86400000L = 6,307,200,000 ms, beyond the range of int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void aNonVipIsOfferedTheTrialAndItsPaymentEndsUnpaid() throws Exception {
        TestServer.loginPhoneUser("13900140021", false);
        Dialog offer = launch();
        assertNotNull(offer);
        // Showing the offer stores appVisitTime.
        assertFalse(SharedPreferencesUtil.getString("appVisitTime", "").isEmpty());

        // unticked: the VIP agreement first; agreeing goes on to Alipay, which answers unpaid here
        offer.findViewById(R.id.ok).performClick();
        dialogWith(R.id.yes).findViewById(R.id.yes).performClick();
        Dialog alert = dialogWith(R.id.ok);
        assertEquals("您支付未成功!", text(alert, R.id.msg));
        // The unpaid answer leaves userType at 0.
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
    }

    @Test
    public void theOfferComesBackAfter72DaysAndNotToAVip() throws Exception {
        TestServer.loginPhoneUser("13900140022", false);
        String seen = daysAgo(71);
        SharedPreferencesUtil.putString("appVisitTime", seen);
        // At 71 days there is no offer, and the stored time is left as it was.
        assertNull(launch());
        assertEquals(seen, SharedPreferencesUtil.getString("appVisitTime", ""));

        seen = daysAgo(73);
        SharedPreferencesUtil.putString("appVisitTime", seen);
        Dialog offer = launch();
        // At 73 days the offer shows again and the visit time is rewritten.
        assertNotEquals(seen, SharedPreferencesUtil.getString("appVisitTime", ""));
        // The offer is closed so the next launch's check does not pick up this dialog.
        offer.findViewById(R.id.close).performClick();

        TestServer.loginPhoneUser("13900140023", true);
        // With the visit time empty, the VIP account still gets no offer.
        SharedPreferencesUtil.putString("appVisitTime", "");
        assertNull(launch());
    }
}
