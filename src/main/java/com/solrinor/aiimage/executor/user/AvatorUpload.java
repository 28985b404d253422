/*
 * Uploads one file as a multipart POST, authenticated by the username and token stored in
 * SharedPreferences, and reports through the empty onFails and onSucceed hooks that a caller
 * overrides to get the result. Transport errors give -999, a nonzero server code gives that code,
 * and code 0 gives onSucceed.
 */
package com.solrinor.aiimage.executor.user;

import android.util.Log;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class AvatorUpload implements IExecutor<String> {

    /**
     * Sent as the part named "file" under its own name; must be non-null, since requestdata calls
     * getName on it.
     */
    private File file;

    public AvatorUpload(File file) {
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }


    private void requestdata(){
        // Absent preference keys send empty headers; connect, read and write timeouts are each 50
        // * 1000 ms, that is 50 seconds.
        OkHttpUtils.post().url(UrlUtil.USER_AVATOR_UPLOAD)
                .addFile("file",file.getName(),file)
                .addHeader("username", SharedPreferencesUtil.getString("username",""))
                .addHeader("token", SharedPreferencesUtil.getString("token",""))
                .build().connTimeOut(50*1000).readTimeOut(50*1000).writeTimeOut(50*1000)
                .execute(new JsonCallback<Response>(Response.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFails(-999);
            }

            @Override
            public void onResponse(Response response, int id) {
                Log.e("TAG", "onResponse: " +new Gson().toJson(response) );
                if(response.getCode() != 0){
                    onFails(response.getCode());
                    return;
                }
                // String concatenation turns a null payload into the text "null".
                onSucceed(""+response.getData());
            }
        });

    }

    public void onFails(int code) {
    }


    public void onSucceed(String bean) {
    }

}
