package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the JVerification one-tap login SDK (a sign-in service): init succeeds, pre-login
 * reports that one-tap login is unavailable on this device, so the app uses its SMS login.
 * Results arrive asynchronously on the main thread.
 */
public class JVerificationInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, "init success"));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(-1, "one-tap login is unavailable on this device"));
    }
}
