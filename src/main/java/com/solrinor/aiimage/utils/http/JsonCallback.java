/*
 * Turns a whole response body into an instance of the class passed to the constructor, leaving
 * subclasses only the success and error handlers.
 */
package com.solrinor.aiimage.utils.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 用 Gson 把响应体解析成 clazz; 不是该 json 时抛出异常, 由 okhttputils 转给 onError
 */
public abstract class JsonCallback<T> extends Callback<T> {

    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        T bean = new Gson().fromJson(response.body().string(), clazz);
        // Gson returns null for an empty body, and throwing here turns that into an error instead
        // of a null result.
        if (bean == null) throw new JsonParseException("empty body");
        return bean;
    }
}
