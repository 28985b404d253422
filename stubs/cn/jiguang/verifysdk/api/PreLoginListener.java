package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification pre-login listener.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
