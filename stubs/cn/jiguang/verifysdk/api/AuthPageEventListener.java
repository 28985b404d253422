package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification login-page event listener (no login page is shown here).
 */
public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
