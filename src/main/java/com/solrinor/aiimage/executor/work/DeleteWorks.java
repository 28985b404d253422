/*
 * Sends a request to delete the works identified by a list of uids, passing them as a JSON array
 * in the "uidstr" query parameter of a GET request with headers. Calling execute() starts the
 * request. The callback passes a transport failure or a non-zero response code to onFails, and a
 * zero code to onSucceed with the response message. Both handlers have empty bodies in this class.
 */
package com.solrinor.aiimage.executor.work;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeleteWorks implements IExecutor<String> {

    /**
     * The constructor replaces this empty list with the caller's list itself rather than a copy,
     * so later changes to that list are reflected when the request is built.
     */
    private List<String> uids = new ArrayList<>();

    public DeleteWorks(List<String> uids) {
        this.uids = uids;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        // Gson turns uids ["a1","b2"] into the single string value ["a1","b2"].
        params.put("uidstr",new Gson().toJson(uids));

        HttpClient.HttpGetWithHeader(UrlUtil.WORK_DELETE_WORK + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // -999: the request failed before a response arrived
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {

                // A code of 0 means success, and any other code reaches onFails unchanged. The
                // return keeps onSucceed from also running.
                if (response.getCode() != 0) {
                    onFails(response.getCode());
                    return;
                }
                onSucceed(response.getMsg());
            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(String status) {

    }
}
