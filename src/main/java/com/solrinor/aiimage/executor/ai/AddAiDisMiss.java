/*
 * Uploads one image file as a multipart POST to the AI_ADD_DISMISS endpoint and turns the JSON
 * reply into a PicTask. execute only starts the request and returns. The outcome arrives later
 * through onSucceed, or through onFails with either the server's nonzero code or -999 for a
 * transport error. Both methods are empty here, so a caller sees results only by overriding them.
 */
package com.solrinor.aiimage.executor.ai;

import android.util.Log;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class AddAiDisMiss implements IExecutor<PicTask> {
    private File file;

    public AddAiDisMiss(File file) {
        this.file = file;
    }


    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The username and token headers are read from preferences on every call, so a new login
        // is picked up by the next execute. All three timeouts are 5 * 10000 = 50000 ms.
        OkHttpUtils.post()
                .url(UrlUtil.AI_ADD_DISMISS)
                .addFile("file", file.getName(), file)
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .addHeader("token", SharedPreferencesUtil.getString("token", ""))
                .build()
                .connTimeOut(5 * 10000)
                .readTimeOut(5 * 10000)
                .writeTimeOut(5 * 10000).execute(new JsonCallback<Response>(Response.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // -999 marks a failed request, kept apart from server codes, which come through
                // the code check below.
                onFails(-999);
            }

            @Override
            public void onResponse(Response response, int id) {
                Log.e("TAG", "onResponse: " + new Gson().toJson(response));
                int code = response.getCode();
                if (code != 0) {
                    onFails(response.getCode());
                    return;
                }
                // getData() is written back to JSON and read as a PicTask. If the data field is
                // null, Gson yields null and onSucceed(null) is called.
                PicTask data = new Gson().fromJson(new Gson().toJson(response.getData()), PicTask.class);
                onSucceed(data);
            }
        });
    }

    @Override
    public void onSucceed(PicTask data) {

    }

    @Override
    public void onFails(int errorCode) {

    }
}
