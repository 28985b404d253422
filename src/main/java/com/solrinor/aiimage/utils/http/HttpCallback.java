/*
 * Receives a request's outcome from HttpClient: onSuccess and onFail must be implemented, while
 * onProgress and onFinish default to doing nothing.
 */
package com.solrinor.aiimage.utils.http;

public abstract class HttpCallback<T> {

    //下载进度等
    public void onProgress(float progress, long total, int id) {

    }

    // 成功
    public abstract void onSuccess(T response);

    //失败
    public abstract void onFail(Exception e);

    //结束
    public void onFinish() {

    }
}
