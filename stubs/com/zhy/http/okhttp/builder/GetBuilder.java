// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only what this app calls, on okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Headers;
import okhttp3.Request;

// GET: 参数已在 url 里
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).get();
        if (headers != null) builder.headers(Headers.of(headers));
        return new RequestCall(builder.build(), id);
    }
}
