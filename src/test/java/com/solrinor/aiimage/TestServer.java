package com.solrinor.aiimage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The backend stand-in (stubs/server) for tests: started once per JVM on a free port of 127.0.0.1,
 * with the app's URL settings pointed at it before anything loads UrlUtil (it reads them once, and
 * Robolectric keeps one sandbox for the whole run). Also the test-only steps the app can't take
 * itself: reading an SMS code off the server's output and confirming a payment.
 */
public class TestServer {
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static final OkHttpClient http = new OkHttpClient();

    private static boolean hooked;

    /** The base URL, starting the server first. */
    public static synchronized String base() {
        // once per sandbox (a test with its own shadows gets another copy of this class): its log
        if (!hooked) {
            hooked = true;
            PrintStream console = System.out;
            System.setOut(new PrintStream(console, true) {
                @Override
                public void write(byte[] b, int off, int len) {
                    super.write(b, off, len);
                    synchronized (log) {
                        log.write(b, off, len);
                    }
                }
            });
        }
        if (System.getProperty("aiimage.api.base") == null) {
            try {
                int port = ApiServer.start(0).port();
                System.setProperty("aiimage.api.base", "http://127.0.0.1:" + port + "/");
                System.setProperty("aiimage.inpaint.url", "http://127.0.0.1:" + port + "/inpaint");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("aiimage.api.base");
    }

    public static int port() {
        return URI.create(base()).getPort();
    }

    /** The last sign-in code the server printed for that phone. */
    public static String smsCode(String phone) {
        String code = null;
        synchronized (log) {
            Matcher m = Pattern.compile("sendSms phone=" + phone + " code=(\\d+)").matcher(log.toString());
            while (m.find()) code = m.group(1);
        }
        return code;
    }

    /** A GET on the server from the test itself; the body. */
    public static String get(String path, String username, String token) throws IOException {
        Request.Builder r = new Request.Builder().url(base() + path);
        if (username != null) r.header("username", username).header("token", token);
        try (okhttp3.Response response = http.newCall(r.build()).execute()) {
            return response.body().string();
        }
    }

    /** The payment provider's confirmation of an order (out_trade_no of an Alipay order, or the WeChat prepayId). */
    public static void confirmPayment(String orderId) throws IOException {
        get("pay/notify?order=" + orderId, null, null);
    }

    /**
     * Logs a phone's user in on the server and stores it as the app does (user, username, token);
     * with vip, buys a month's VIP for it and confirms the payment first.
     */
    public static void loginPhoneUser(String phone, boolean vip) throws IOException {
        get("user/sendSms?phone=" + phone, null, null);
        JsonObject user = data(get("user/login?username=" + phone + "&sms=" + smsCode(phone), null, null)).getAsJsonObject();
        String token = user.get("token").getAsString();
        if (vip) {
            String paydata = data(get("pay/aliVipPay?id=2&m=1", phone, token)).getAsJsonObject().get("paydata").getAsString();
            Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(paydata);
            assertTrue(m.find());
            confirmPayment(m.group(1));
            user = data(get("user/syncUser?username=" + phone + "&token=" + token, null, null)).getAsJsonObject();
        }
        SharedPreferencesUtil.putString("user", user.toString());
        SharedPreferencesUtil.putString("username", phone);
        SharedPreferencesUtil.putString("token", token);
    }

    private static com.google.gson.JsonElement data(String body) {
        return new Gson().fromJson(body, JsonObject.class).get("data");
    }

    /**
     * Idles the main looper, where the app's callbacks arrive, until done; fails after about 10 s
     * (counted in sleeps: Robolectric's clock does not move on its own).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
