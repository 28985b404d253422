/*
 * Drives the login screens on Robolectric, with TestServer answering the network calls. A
 * signed-out VIP phone user logs in from Mine and then logs out. A first-launch visitor account
 * binds a phone from Profile. LoginActivity turns away an empty phone, a non-mobile number and a
 * wrong code. The helpers chain: otherLogin walks from a gate screen through LoginAuthActivity to
 * LoginActivity, fillIn asks for a code and types the one TestServer gives for that phone, and
 * middleGg reads the resource behind Home's banner.
 */
package com.solrinor.aiimage.ui.activity;

import static com.solrinor.aiimage.ui.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.solrinor.aiimage.R;
import com.solrinor.aiimage.TestServer;
import com.solrinor.aiimage.ui.fragment.HomeFragment;
import com.solrinor.aiimage.ui.fragment.MineFragment;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login, bind, logout: the gates to LoginAuthActivity and LoginActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** LoginAuthActivity from a gate: its privacy box, then "other login". */
    private static LoginActivity otherLogin(android.app.Activity gate) {
        // started takes the next LoginAuthActivity intent the gate fired, so the gate's click must
        // already have happened.
        LoginAuthActivity auth = started(gate, LoginAuthActivity.class);
        // Tapping the privacy row is what ticks the box here; the assertion checks the checkbox's
        // selected state, not the row's.
        auth.binding.privacy.performClick();
        assertTrue(auth.binding.checkbox.isSelected());
        auth.binding.loginOther.performClick();
        return started(auth, LoginActivity.class);
    }

    /** Asks for a code for the phone and types it in, the privacy box ticked. */
    private static void fillIn(LoginActivity login, String phone) throws Exception {
        login.binding.phone.setText(phone);
        // sendSms reads the phone field, so the text must be set before the click; the alert must
        // then be dismissed with ok, because alert() looks at the latest dialog.
        login.binding.sendSms.performClick();
        assertEquals("验证码已发送!", alert());
        ok();
        // The code comes from TestServer for this phone, after the request above has reached it.
        login.binding.sms.setText(TestServer.smsCode(phone));
        // The box is ticked last, so login goes straight through without the privacy dialog that
        // loginChecksPhoneCodeAndPrivacy meets.
        login.binding.privacy.performClick();
    }

    /** The picture Home's middle banner shows (the VIP one or the buy-VIP one). */
    private static int middleGg(MainActivity main) {
        // The first HomeFragment found is used; its banner is a RoundedDrawable whose source
        // bitmap Robolectric tags with the resource id it was decoded from.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return shadowOf(((RoundedDrawable) ((HomeFragment) f).binding.middleGg.getDrawable()).getSourceBitmap()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no Home tab");
    }

    @Test
    public void phoneUserLogsInAndOut() throws Exception {
        Screens.start();
        String phone = "13912000201";
        // The account exists on TestServer as a VIP; blanking user, username and token leaves this
        // device signed out while the server still knows the phone.
        TestServer.loginPhoneUser(phone, true);  // a VIP account, signed out on this device
        SharedPreferencesUtil.putString("user", "");
        SharedPreferencesUtil.putString("username", "");
        SharedPreferencesUtil.putString("token", "");
        MainActivity main = main();
        MineFragment mine = mine(main);
        assertEquals("点我登录", mine.binding.username.getText().toString());
        // Signed out, Home shows center_vip; after the VIP login the same banner must switch to
        // center_vip_ok.
        assertEquals(R.mipmap.center_vip, middleGg(main));

        mine.binding.usrInfoPanel.performClick();
        LoginActivity login = otherLogin(main);
        fillIn(login, phone);
        // the code's 60 s lock
        assertTrue(login.binding.sendSms.getText().toString().matches("(59|60)s"));
        assertFalse(login.binding.sendSms.isClickable());
        // Login goes through TestServer, so alert() waits for the answer before its message is
        // read.
        login.binding.login.performClick();
        assertEquals("登录成功", alert());
        ok();
        assertTrue(login.isFinishing());
        assertEquals(phone, SharedPreferencesUtil.getString("username", ""));
        // getUserType reads "1" for the account made with loginPhoneUser(phone, true); the non-VIP
        // in MainActivityTrialVipTest reads "0".
        assertEquals("1", SharedPreferencesUtil.getUser().getUserType());
        // Home and Mine follow by EVENT_USER
        assertEquals("139****0201", mine.binding.username.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.vipPanel.getVisibility());
        assertEquals(R.mipmap.center_vip_ok, middleGg(main));
        // Advancing the main looper by 60 s runs out the lock, and the button text comes back even
        // though LoginActivity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", login.binding.sendSms.getText().toString());

        // settingLogout only opens AppUserLogoutActivity; the sign-out itself is done from Mine's
        // exits button and its confirmation dialog.
        mine.binding.settingLogout.performClick();
        started(main, AppUserLogoutActivity.class);
        mine.binding.exits.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.positive);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The toast has its own view, so its text is read from R.id.msg rather than through
        // getTextOfLatestToast.
        assertEquals("已成功退出登录!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());
        assertNull(SharedPreferencesUtil.getUser());
        assertEquals("", SharedPreferencesUtil.getString("token", ""));
        assertEquals("点我登录", mine.binding.username.getText().toString());
        assertEquals(R.mipmap.center_vip, middleGg(main));
    }

    @Test
    public void visitorBindsPhone() throws Exception {
        // the first launch: privacy accepted, attribution looked up, a visitor account made
        Screens.install();
        SharedPreferencesUtil.putBoolean("first", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // install skipped the privacy acceptance, so the launch dialog is answered here by tapping
        // yes.
        tap(ShadowDialog.getLatestDialog(), R.id.yes);
        // The visitor account is made over the network, so the test polls until a user is stored;
        // its rid is kept to prove the bind reuses the same account.
        TestServer.await(() -> SharedPreferencesUtil.getUser() != null);
        String rid = SharedPreferencesUtil.getUser().getRid();

        // the bind prompt, once a day
        MineFragment mine = mine(main);
        // The prompt is tapped once; after leaving Mine and coming back, the latest dialog must
        // still be that same prompt, so no second prompt appeared.
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt, R.id.positive);
        started(main, LoginAuthActivity.class);
        // main.binding.main leaves the Mine tab, so the next mine() enters it again.
        main.binding.main.performClick();
        mine(main);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, mine.binding.settingBind.getVisibility());
        mine.binding.settingBind.performClick();
        started(main, LoginAuthActivity.class);

        // Profile's username panel leads to login as well
        mine.binding.avator.performClick();
        ProfileActivity profile = started(main, ProfileActivity.class);
        assertEquals("点击去绑定 >", profile.binding.username.getText().toString());
        profile.binding.usernamePanel.performClick();
        LoginActivity login = otherLogin(profile);
        String phone = "13912000202";
        fillIn(login, phone);
        login.binding.login.performClick();
        // The test waits for LoginActivity to finish rather than for an alert.
        TestServer.await(login::isFinishing);

        // the visitor's account now has the phone; its registration is reported
        assertEquals(phone, SharedPreferencesUtil.getString("username", ""));
        assertEquals(rid, SharedPreferencesUtil.getUser().getRid());
        // Both preferences must hold aaaa before the wait ends.
        TestServer.await(() -> SharedPreferencesUtil.getString("register", "").equals("aaaa")
                && SharedPreferencesUtil.getString("dy_register", "").equals("aaaa"));
        assertEquals("139****0202", mine.binding.username.getText().toString());
        assertEquals(View.GONE, mine.binding.settingBind.getVisibility());
        assertEquals("139****0202", profile.binding.username.getText().toString());
    }

    @Test
    public void loginChecksPhoneCodeAndPrivacy() throws Exception {
        Screens.start();
        // Built directly, with no gate and the privacy box unticked, so the privacy dialog path
        // can be reached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // empty phone: no code asked for, login stays off
        login.binding.sendSms.performClick();
        // An empty phone gives a toast, not an alert, so ShadowToast is read instead of alert().
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        login.binding.sms.setText("1234");
        // A code with no phone leaves the login button disabled.
        assertFalse(login.binding.login.isEnabled());
        // not a mobile number
        login.binding.phone.setText("12345678901");
        // 12345678901 has 11 digits but is refused as a mobile number by the login click.
        login.binding.login.performClick();
        assertEquals("请输入正确的手机号!", alert());
        ok();

        // no privacy tick: the privacy dialog; agreeing ticks the box and goes on, with a wrong code
        String phone = "13912000203";
        login.binding.phone.setText(phone);
        login.binding.sendSms.performClick();
        assertEquals("验证码已发送!", alert());
        ok();
        // With the box unticked, login first shows the privacy dialog; tapping yes ticks the box
        // and goes on to the server with the wrong code 0.
        login.binding.sms.setText("0");
        login.binding.login.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.yes);
        assertTrue(login.binding.checkbox.isSelected());
        assertEquals("验证码无效", alert());
        ok();
        assertNull(SharedPreferencesUtil.getUser());
        // with no visitor stored the right code logs in
        login.binding.sms.setText(TestServer.smsCode(phone));
        login.binding.login.performClick();
        assertEquals("登录成功", alert());
        // With no visitor stored this is a login rather than a bind, and the stored user's
        // username is the phone.
        assertEquals(phone, SharedPreferencesUtil.getUser().getUsername());
    }
}
