/*
 * Robolectric tests buy VIP through VipCenterActivity and read the outcome back from TestServer's
 * syncUser answer and from SharedPreferencesUtil. They cover the entry points, product prices, the
 * back-press red packet, the agreement and phone gates, both payment methods, the purchase history
 * and what a destroyed screen stops. The static helpers until, settle and dialogWith advance the
 * main looper in 16 ms frames while the HTTP client's threads run in real time, and every test
 * waits through them. Screens and fragments that join the process-wide EventBus go into
 * subscribers so tearDown can take them off, and setUp pauses the choreographer before any screen
 * starts.
 */
package com.solrinor.aiimage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrinor.aiimage.AiApplication;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.executor.user.UserVisitor;
import com.solrinor.aiimage.ui.fragment.HomeFragment;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.DialogUtil;
import com.solrinor.aiimage.utils.PayNUm;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Buying VIP in VipCenterActivity against the backend stand-in, and the VIP history. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    /** The payment provider as a test makes it answer: the order is confirmed on the server, then "9000". */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) throws Exception {
            // The order string carries its trade number as out_trade_no up to the next '&'; the
            // assert fails the test if it is absent.
            Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo);
            assertTrue(m.find());
            // The server is marked paid before payV2 returns, so whatever the app asks the server
            // afterwards finds the order paid.
            TestServer.confirmPayment(m.group(1));
            Map<String, String> result = new HashMap<>();
            // resultStatus is the only key set; the success dialog the test then expects shows
            // that the app reads "9000" as paid.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /**
     * JUnit makes a fresh instance per test, so this list starts empty and holds only what the
     * current test opened.
     */
    private final List<Object> subscribers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Screens.start();
        // the screen's endless slider animations would keep an unpaused choreographer busy for ever
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // the screens stay registered on the process-wide bus; keep them from later tests' events
        for (Object s : subscribers) EventBus.getDefault().unregister(s);
    }

    /** Runs the main looper frame by frame until done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // The limit is 1000 frames: 16 s of looper time and at least 5 s of wall time at 5 ms
            // sleep each, after which the test fails as timed out.
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // The real sleep gives network threads wall-clock time to answer, since idleFor only
            // advances the looper's simulated clock.
            Thread.sleep(5);
        }
    }

    /** Until no request has been on its way for a few frames, so every answer has been handled. */
    static void settle() throws InterruptedException {
        // A one-element array lets the lambda change the counter, since captured locals must be
        // effectively final.
        int[] quiet = {0};
        // quiet counts consecutive checks with no running call and drops to 0 whenever one is
        // running; done needs it above 2, so with no traffic at all, three checks and two frames
        // pass before settle returns.
        until(() -> (OkHttpUtils.client().dispatcher().runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) > 2);
    }

    /** The dialog on top once it holds a view with that id. */
    static Dialog dialogWith(int id) throws InterruptedException {
        // Dialogs appear only once responses are handled, so this polls until the latest one is
        // showing and contains the id, rather than checking once.
        until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private VipCenterActivity open(Intent intent) throws InterruptedException {
        // setup runs create, start and resume; settle then lets the screen's first requests finish
        // before any assertion reads the products.
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class, intent).setup().get();
        subscribers.add(vip);
        settle();
        return vip;
    }

    private VipCenterActivity open() throws InterruptedException {
        return open(new Intent(AiApplication.get(), VipCenterActivity.class));
    }

    private static String userType(String phone) throws Exception {
        String token = SharedPreferencesUtil.getString("token", "");
        String body = TestServer.get("user/syncUser?username=" + phone + "&token=" + token, null, null);
        return new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("userType").getAsString();
    }

    private static TextView item(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so this fails with
        // NullPointerException unless the row is on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void buyFromHomeWithTheRedPacketEndsUnpaid() throws Exception {
        TestServer.loginPhoneUser("13900140001", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        subscribers.add(home);
        // The click starts the VIP screen through the host; opening VipCenterActivity from that
        // very intent keeps whatever extras the home entry passes.
        home.binding.vip.performClick();
        VipCenterActivity vip = open(shadowOf(host).getNextStartedActivity());

        // the products with the month selected, and the users' comments
        RecyclerView products = vip.binding.productRecyclerView;
        // There are four products, and the month, row 1, carries the tag; the default selection
        // shows 32 next to an old price of ￥64.
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("热卖", item(products, 1, R.id.tag_text).getText().toString());
        assertEquals("32", vip.binding.num.getText().toString());
        assertEquals("￥64", vip.binding.numOld.getText().toString());
        assertEquals(2, vip.binding.recyclerView.getAdapter().getItemCount());
        // another product
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product).performClick();
        until(() -> "12".equals(vip.binding.num.getText().toString()));

        // the first back press offers the red packet; taking it selects the month at its discount, with a countdown
        vip.binding.close.performClick();
        dialogWith(R.id.confirm).findViewById(R.id.confirm).performClick();
        settle();
        // The red packet takes ￥5 off the month's 32, so 32 − 5 = 27, and the month row, position
        // 1, shows the countdown.
        assertEquals("27", vip.binding.num.getText().toString());
        assertEquals("￥5", vip.binding.numOldExtra.getText().toString());
        assertEquals(View.VISIBLE, vip.binding.hbArea.getVisibility());
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.clock_countdown_area).getVisibility());

        // buy with the agreement ticked: Alipay here answers unpaid
        vip.binding.vipPrivacy.performClick();
        vip.binding.buy.performClick();
        Dialog cancel = dialogWith(R.id.cancel);
        // The amount handed to payment is in hundredths: the shown 27 becomes 2700.
        assertEquals("2700", PayNUm.paynum);
        assertEquals("放弃支付", text(cancel, R.id.cancel));
        cancel.findViewById(R.id.cancel).performClick();
        settle();
        // Cancelling leaves the user non-VIP both on the server and in the stored user, and the
        // screen stays open.
        assertEquals("0", userType("13900140001"));
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void theOtherVipEntriesOpenTheVipCenter() throws Exception {
        TestServer.loginPhoneUser("13900140002", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, mine).commitNow();
        subscribers.add(home);
        subscribers.add(mine);
        // getNextStartedActivity removes the intent it returns, so each pass checks only the start
        // made by that entry; performClick fires the listener whatever the panel's visibility, so
        // both Mine panels are reached with one user.
        for (View entry : new View[]{home.binding.middleGg, mine.binding.unvipPanel, mine.binding.vipPanel}) {
            entry.performClick();
            assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // the alert the AI screens show to a non-VIP
        DialogUtil.show_vip_alert(host);
        dialogWith(R.id.negative).findViewById(R.id.ok).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyNeedsTheAgreementAndAPhoneBoundUser() throws Exception {
        // A visitor, not a phone user, is needed to reach the binding gate; settle waits for its
        // login to return.
        new UserVisitor("visitor-vip-gates").execute();
        settle();
        VipCenterActivity vip = open();

        // unticked: the VIP agreement first, whose link shows the VIP policy page
        vip.binding.buy.performClick();
        Dialog agreement = dialogWith(R.id.yes);
        agreement.findViewById(R.id.vipprivacy).performClick();
        Intent policy = shadowOf(vip).getNextStartedActivity();
        // The policy page is built from the very intent the link started, so the URL check covers
        // what the link passes.
        AppVipPrivacyActivity page = Robolectric.buildActivity(AppVipPrivacyActivity.class, policy).setup().get();
        assertEquals(Constract.VIP_PRIVACY, shadowOf(page.binding.web).getLastLoadedUrl());
        agreement.findViewById(R.id.no).performClick();
        assertFalse(vip.binding.vipPrivacyChecker.isSelected());

        // agreeing ticks the box and goes on; a visitor is sent to log in with a phone
        vip.binding.buy.performClick();
        dialogWith(R.id.yes).findViewById(R.id.yes).performClick();
        assertTrue(vip.binding.vipPrivacyChecker.isSelected());
        Dialog alert = dialogWith(R.id.ok);
        assertEquals("您尚未登录绑定手机,请先登录绑定后再操作哦~", text(alert, R.id.msg));
        alert.findViewById(R.id.ok).performClick();
        assertEquals(LoginAuthActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAnswersUnpaidToo() throws Exception {
        TestServer.loginPhoneUser("13900140003", false);
        VipCenterActivity vip = open();
        // Tapping the panel selects the wxpay radio button; the agreement is ticked so buy goes
        // straight to paying.
        vip.binding.wxpaypanel.performClick();
        assertTrue(vip.binding.wxpay.isChecked());
        vip.binding.vipPrivacy.performClick();
        vip.binding.buy.performClick();

        // the served WeChat SDK finds no WeChat here: the pay-cancel dialog, whose "go on" tries again
        dialogWith(R.id.confirm).findViewById(R.id.confirm).performClick();
        settle();
        Dialog again = dialogWith(R.id.cancel);
        again.findViewById(R.id.cancel).performClick();
        assertEquals("0", userType("13900140003"));
    }

    /**
     * The shadow replaces PayTask.payV2 for this test only, so the buy reaches the server-side
     * confirmation.
     */
    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void aPaymentATestConfirmsMakesTheUserVip() throws Exception {
        // attribution values as the start sequence stores them
        SharedPreferencesUtil.putString("Baidu", "{\"callback_url\":\"" + TestServer.base() + "baidu/click/1\"}");
        SharedPreferencesUtil.putString("DouYin", "dy-1");

        // a phone-bound user: synced as VIP, the order reported, and the screen closes
        TestServer.loginPhoneUser("13900140004", false);
        VipCenterActivity vip = open();
        vip.binding.vipPrivacy.performClick();
        vip.binding.buy.performClick();
        Dialog done = dialogWith(R.id.ok);
        assertEquals("恭喜您开通成功!", text(done, R.id.msg));
        // settle lets requests still running after the success dialog finish before their results
        // are read.
        settle();
        // The default month at 32 is paid as 3200, the same hundredths as in the red-packet case.
        assertEquals("3200", PayNUm.paynum);
        assertEquals("1", userType("13900140004"));
        assertEquals("1", SharedPreferencesUtil.getUser().getUserType());
        // Both order keys hold the same stored value once the order reports have been made.
        assertEquals("aaaa", SharedPreferencesUtil.getString("orders", ""));
        assertEquals("aaaa", SharedPreferencesUtil.getString("dy_orders", ""));
        done.findViewById(R.id.ok).performClick();
        assertTrue(vip.isFinishing());

        // an 11-digit account that is no mobile number is asked to bind a phone
        TestServer.loginPhoneUser("12900140004", false);
        VipCenterActivity unbound = open();
        unbound.binding.vipPrivacy.performClick();
        unbound.binding.buy.performClick();
        // Two prompts follow the buy, confirmed through ok and then positive, before
        // LoginAuthActivity is started.
        dialogWith(R.id.ok).findViewById(R.id.ok).performClick();
        dialogWith(R.id.positive).findViewById(R.id.positive).performClick();
        assertEquals(LoginAuthActivity.class.getName(),
                shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());
        // The binding prompt does not undo the purchase: the server already lists this account as
        // VIP.
        assertEquals("1", userType("12900140004"));
    }

    @Test
    public void historyListsThePaymentsOrSaysThereAreNone() throws Exception {
        TestServer.loginPhoneUser("13900140005", true);
        VipCenterActivity vip = open();
        vip.binding.history.performClick();
        VipHistoryActivity history = Robolectric.buildActivity(VipHistoryActivity.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = history.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("月度会员", item(list, 0, R.id.subject).getText().toString());
        assertEquals("支付宝支付32元", item(list, 0, R.id.payway).getText().toString());
        assertEquals("￥32", item(list, 0, R.id.numstr).getText().toString());

        TestServer.loginPhoneUser("13900140006", false);
        VipHistoryActivity none = Robolectric.buildActivity(VipHistoryActivity.class).setup().get();
        settle();
        assertEquals(0, none.binding.recyclerView.getAdapter().getItemCount());
        // An empty history shows its message through a toast with a custom view holding R.id.msg,
        // not through the toast's plain text.
        assertEquals("暂无充值记录~", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void aClosedVipCenterLeavesTheEventBusAndStopsItsSlider() throws Exception {
        TestServer.loginPhoneUser("13900140007", false);
        // The controller is kept so the same screen can be paused, stopped and destroyed later.
        ActivityController<VipCenterActivity> screen = Robolectric.buildActivity(VipCenterActivity.class).setup();
        VipCenterActivity vip = screen.get();
        subscribers.add(vip);
        settle();
        View slide = vip.binding.pager.getChildAt(0);
        int left = slide.getLeft();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Within 200 ms of looper time the first slide has moved, so the slider runs.
        assertNotEquals(left, slide.getLeft());

        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(vip));
        left = slide.getLeft();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After destroy the slide keeps its position over a further second, so the slider no
        // longer advances.
        assertEquals(left, slide.getLeft());
    }
}
