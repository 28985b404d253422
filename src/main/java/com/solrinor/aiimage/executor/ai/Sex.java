/*
 * Uploads an image file as multipart field "file" to AI_SEX and converts the reply's data into a
 * PicTask. The constructor stores the filename and file, execute() fires the asynchronous POST,
 * and the callback ends in onFails with a code or onSucceed with the task. Both hooks are empty in
 * this class, so only an overriding subclass sees the outcome.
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

public class Sex implements IExecutor<PicTask> {

    private String filename;

    private File file;

    public Sex(String filename, File file) {
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Credentials are read on every call and sent empty if unset. Each timeout is 50000 ms.
        OkHttpUtils.post().url(UrlUtil.AI_SEX).addFile("file", filename, file).addHeader("username", SharedPreferencesUtil.getString("username", "")).addHeader("token", SharedPreferencesUtil.getString("token", "")).build()
                .connTimeOut(50000)
                .readTimeOut(50000)
                .writeTimeOut(50000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every onError failure maps to -999, while server failures keep their own
                        // non-zero code.
                        onFails(-999);
                    }

                    @Override
                    public void onResponse(Response response, int id) {
                        Log.e("TAG", "onResponse: " + new Gson().toJson(response));
                        if (response.getCode() != 0) {
                            onFails(response.getCode());
                            return;
                        }
                        // The data field is re-encoded to JSON and decoded as PicTask, a round
                        // trip that converts it regardless of the object type getData returns.
                        String json = new Gson().toJson(response.getData());
                        PicTask picTask = new Gson().fromJson(json, PicTask.class);
                        onSucceed(picTask);
                    }
                });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(PicTask picTask) {

    }
}
