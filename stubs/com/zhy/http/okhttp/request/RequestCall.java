// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only what this app calls, on okhttp3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// 异步执行; 回调在主线程: 非 2xx 或解析失败都走 onError, 最后 onAfter
public class RequestCall {
    private final Request request;
    private final int id;
    private long connTimeOut, readTimeOut, writeTimeOut;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connTimeOut(long ms) {
        connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        writeTimeOut = ms;
        return this;
    }

    /**
     * A null callback throws here, where okhttputils substitutes a do-nothing default callback;
     * unlike the library's RequestCall, no onBefore call comes before the request.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.client();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T result = callback.parseNetworkResponse(response, id);
                    deliver(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    deliver(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }

            private void deliver(Runnable r) {
                main.post(() -> {
                    r.run();
                    callback.onAfter(id);
                });
            }
        });
    }
}
