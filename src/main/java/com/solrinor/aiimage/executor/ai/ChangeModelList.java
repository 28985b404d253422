/*
 * Fetches the face-change model list with a GET through HttpClient and delivers it to onSucceed as
 * a List<Aimodel>. A reply code other than 0 goes to onFails with that code. A failed request goes
 * to onFails with -999.
 */
package com.solrinor.aiimage.executor.ai;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.Aimodel;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class ChangeModelList implements IExecutor<List<Aimodel>> {
    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGet(UrlUtil.AI_CHANGEMODEL, Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(-999);
            }

            @Override
            public void onSuccess(Response data) {
                int code = data.getCode();
                if (code != 0) {
                    onFails(data.getCode());
                    return;
                }
                // The TypeToken carries the List<Aimodel> type, so Gson builds Aimodel objects
                // rather than maps.
                String text = new Gson().toJson(data.getData());
                List<Aimodel> aimodels = new Gson().fromJson(text, new TypeToken<List<Aimodel>>() {
                }.getType());
                // A null data field becomes "null", which Gson reads back as null. An empty list
                // is sent instead, so onSucceed never receives null.
                if (aimodels == null) {
                    onSucceed(new ArrayList<>());
                    return;
                }
                onSucceed(aimodels);
            }
        });
    }

    @Override
    public void onSucceed(List<Aimodel> data) {

    }

    @Override
    public void onFails(int errorCode) {

    }
}
