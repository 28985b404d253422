/*
 * Fetches the cartoon model configs with a GET through HttpClient and hands them to onSucceed as a
 * List<AiCartoonConfig>. A nonzero code in the reply goes to onFails with that code. A failed
 * request goes to onFails with -999.
 */
package com.solrinor.aiimage.executor.ai;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.AiCartoonConfig;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class AiCartoonModelList implements IExecutor<List<AiCartoonConfig>> {
    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGet(UrlUtil.AI_CARTOON_MODEL_LIST, Response.class, new HttpCallback<Response>() {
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
                // The TypeToken keeps the element type, so Gson builds AiCartoonConfig objects
                // instead of generic maps.
                String text = new Gson().toJson(data.getData());
                List<AiCartoonConfig> configs = new Gson().fromJson(text, new TypeToken<List<AiCartoonConfig>>() {
                }.getType());
                // A null data field serialises to "null", which Gson parses back to null. It is
                // replaced by an empty list, so onSucceed never receives null.
                if (configs == null) {
                    onSucceed(new ArrayList<>());
                    return;
                }
                onSucceed(configs);
            }
        });
    }

    @Override
    public void onSucceed(List<AiCartoonConfig> data) {

    }

    @Override
    public void onFails(int errorCode) {

    }
}
