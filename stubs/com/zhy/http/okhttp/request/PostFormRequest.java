// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: only what this app calls, on okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

// multipart/form-data: 参数为普通字段, 文件的 Content-Type 按文件名猜
public class PostFormRequest {
    private final Request.Builder builder;
    private final int id;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files, int id) {
        // The body is always multipart/form-data, even when no file is added; okhttputils sends a
        // URL-encoded form in that case instead.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (PostFormBuilder.FileInput f : files) {
            String type = URLConnection.getFileNameMap().getContentTypeFor(f.filename);
            if (type == null) type = "application/octet-stream";
            body.addFormDataPart(f.key, f.filename, RequestBody.create(MediaType.parse(type), f.file));
        }
        builder = new Request.Builder().url(url).tag(tag).post(body.build());
        if (headers != null) builder.headers(Headers.of(headers));
        this.id = id;
    }

    public RequestCall build() {
        return new RequestCall(builder.build(), id);
    }
}
