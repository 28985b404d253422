/*
 * Wraps OkHttpUtils so screens can issue GETs, form POSTs, and file and bitmap downloads and
 * receive the outcome through HttpCallback. A static initializer configures the OkHttpUtils client
 * once, when the class is loaded. Each method builds a request, executes it asynchronously and
 * maps the library callback onto HttpCallback. Every method checks the callback for null, so
 * callers may pass none. sOkHttpClient is a separate client built alongside it; none of these
 * methods send through it.
 */
package com.solrinor.aiimage.utils.http;

import android.graphics.Bitmap;

import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    public static OkHttpClient sOkHttpClient;

    static {

        // Client for all OkHttpUtils requests: connect, read and write timeouts of 600 seconds,
        // and HTTP/1.1 only, so HTTP/2 is never negotiated.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        //初始化OKhttpUtils
        OkHttpUtils.initClient(okHttpClient);

        // Independent client whose interceptor passes each request through unchanged; its timeouts
        // are 600 milliseconds, not seconds.
        sOkHttpClient =  new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        return response;
                    }
                })
                .connectTimeout(600L, TimeUnit.MILLISECONDS)
                .readTimeout(600L, TimeUnit.MILLISECONDS)
                .writeTimeout(600L, TimeUnit.MILLISECONDS)
                .build();
    }

    public static void asyPostJson(String url, HashMap<String, String> params,String json,Callback callback) {

    }

    /**
     * clazz is handed to JsonCallback, which produces the T delivered to onSuccess; any Exception
     * that OkHttpUtils reports reaches onFail.
     */
    public static<T> void HttpGet(String url, final Class clazz, final HttpCallback<T> callback){
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new JsonCallback<T>(clazz) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback!=null) callback.onFail(e);
                    }

                    @Override
                    public void onResponse(T response, int id) {
                        if (callback!=null)callback.onSuccess(response);
                    }
                });


    }

    /**
     * Same as HttpGet, but sends the stored token and username as the headers token and username;
     * a missing value is sent as an empty string.
     */
    public static<T> void HttpGetWithHeader(String url, final Class clazz, final HttpCallback<T> callback){
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .build()
                .execute(new JsonCallback<T>(clazz) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback!=null) callback.onFail(e);
                    }

                    @Override
                    public void onResponse(T response, int id) {
                        if (callback!=null)callback.onSuccess(response);
                    }
                });
    }

    /**
     * Despite the name, this sends a POST form with entityText in the text field, and the token
     * goes under the header Auth_Token rather than token.
     */
    public static<T> void HttpLargeGetWithHeader(String url, String entityText, final Class clazz, final HttpCallback<T> callback){

        OkHttpUtils.post().url(url)
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addParams("text",entityText)
                .build()
                .execute(new JsonCallback<T>(clazz) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback!=null) callback.onFail(e);
                    }

                    @Override
                    public void onResponse(T response, int id) {
                        if (callback!=null)callback.onSuccess(response);
                    }
                });
    }

    /**
     * Of the methods here, only this one forwards onProgress and onFinish, and onAfter, and so
     * onFinish, follows both success and error. path and limit_end_time are given to FileCallBack,
     * which in OkHttpUtils takes the destination directory and the file name.
     */
    public static void downloadFile(final String url, final String path, final String limit_end_time, final HttpCallback<File> callback){
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path,limit_end_time) {
            @Override
            public void inProgress(float progress, long total, int id) {
                if (callback!=null)callback.onProgress(progress, total, id);
            }

            @Override
            public void onResponse(File response, int id) {
                if (callback!=null)callback.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback!=null)callback.onFail(e);
            }

            @Override
            public void onAfter(int id) {
                if (callback!=null)callback.onFinish();
            }
        });
    }

    public static void getBitmap(String url,final HttpCallback<Bitmap> callback){
        // BitmapCallback decodes the response body into the Bitmap passed to onSuccess.
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback!=null)callback.onFail(e);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (callback!=null)callback.onSuccess(response);
            }
        });
    }
}
