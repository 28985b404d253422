/*
 * Submits an image file to AI_PICTURE_SCALE as multipart field "file" and reads the reply as a
 * PicTask. execute() starts the asynchronous POST with the filename and file captured by the
 * constructor, and when the reply or an error arrives, the callback calls onFails or onSucceed.
 * These hooks have empty bodies, so the outcome reaches caller code only through a subclass that
 * overrides them.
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

public class PictureScale implements IExecutor<PicTask> {

    private String filename;

    private File file;

    public PictureScale(String filename, File file) {
        this.filename = filename;
        this.file = file;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Username and token are fetched per call and sent as empty strings when missing. 50000
        // ms per timeout.
        OkHttpUtils.post().url(UrlUtil.AI_PICTURE_SCALE).addFile("file", filename, file).addHeader("username", SharedPreferencesUtil.getString("username", "")).addHeader("token", SharedPreferencesUtil.getString("token", "")).build()
                .connTimeOut(50000)
                .readTimeOut(50000)
                .writeTimeOut(50000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure reported through onError carries no server code, so it is
                        // passed on as -999.
                        onFails(-999);
                    }

                    @Override
                    public void onResponse(Response response, int id) {
                        Log.e("TAG","onResponse: "+new Gson().toJson(response));
                        // Only code 0 counts as success; for code 12, onFails(12) runs and the
                        // method returns before parsing data into a PicTask.
                        if (response.getCode() != 0) {
                            onFails(response.getCode());
                            return;
                        }
                        String json = new Gson().toJson(response.getData());
                        PicTask picTask=new Gson().fromJson(json,PicTask.class);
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
