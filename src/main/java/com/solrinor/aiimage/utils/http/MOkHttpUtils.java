/*
 * Extends OkHttpUtils only to add Mpost, which returns this package's PostFormBuilder, able to
 * attach several files, in place of the library's.
 */
package com.solrinor.aiimage.utils.http;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

public class MOkHttpUtils extends OkHttpUtils {

    public MOkHttpUtils(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    public static PostFormBuilder Mpost() {
        return new PostFormBuilder();
    }

}
