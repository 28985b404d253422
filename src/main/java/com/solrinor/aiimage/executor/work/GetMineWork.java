/*
 * Fetches a list of works from the work endpoint with no query parameters and delivers it as
 * PicTask objects. Calling execute() starts the request. A transport failure or a non-zero
 * response code goes to onFails. On success, the response's untyped data is rebuilt as a typed
 * list, and a null result is replaced with an empty list, so onSucceed never receives null.
 */
package com.solrinor.aiimage.executor.work;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.PicTask;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class GetMineWork implements IExecutor<List<PicTask>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.WORK_GET_MINE_WORK, Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // -999: the request failed before a response arrived
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {

                if (response.getCode() != 0) {
                    onFails(response.getCode());
                    return;
                }
                // The data is written back to JSON so Gson can parse it again as a typed
                // List<PicTask>, using the TypeToken to keep the generic element type.
                String json = new Gson().toJson(response.getData());
                List<PicTask> workList = new Gson().fromJson(json, new TypeToken<List<PicTask>>(){}.getType());
                // If the data is null, toJson yields "null" and fromJson returns null, so the
                // empty-list branch runs.
                if (workList == null){
                    onSucceed(new ArrayList<>());
                }else {
                    onSucceed(workList);
                }

            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(List<PicTask> works) {

    }
}
