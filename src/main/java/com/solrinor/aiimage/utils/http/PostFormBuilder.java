/*
 * Builds a multipart form request from form fields and any number of file parts, then passes them,
 * with the url, tag, headers and id from OkHttpRequestBuilder, to PostFormRequest in build.
 */
package com.solrinor.aiimage.utils.http;

import com.zhy.http.okhttp.builder.HasParamsable;
import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {
    /**
     * File parts in the order added; every add method appends, so adding the same file twice sends
     * it twice.
     */
    private List<FileInput> files = new ArrayList<FileInput>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    //可以上传多个文件
    public PostFormBuilder files(String key, Map<String, File> files) {
        // Each map key becomes the part's file name, and all parts share the form key.
        for (String filename : files.keySet()) {
            FileInput fileInput = new FileInput(key, filename, files.get(filename));
            this.files.add(fileInput);
        }
        return this;
    }

    //一个文件
    public PostFormBuilder addFile(String key, String filename, File file) {
        files.add(new FileInput(key, filename, file));
        return this;
    }

    //一个key多个文件
    public PostFormBuilder addFiles(String key, File[] files) {
        for (File file : files) {
            // The file name is taken from the File itself.
            this.files.add(new FileInput(key, file.getName(), file));
        }
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        // Keeps the caller's map itself, so later addParams calls write into that map.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            // Created on first use; LinkedHashMap keeps fields in insertion order.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
