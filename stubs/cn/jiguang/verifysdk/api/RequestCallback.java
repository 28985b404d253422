package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification result callback.
 */
public interface RequestCallback<T> {
    void onResult(int code, T result);
}
