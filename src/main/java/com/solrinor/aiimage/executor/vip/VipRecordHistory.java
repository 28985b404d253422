/*
 * Fetches the VIP record history from UrlUtil.GET_VIP_HISTORY as a List of VipRecord. execute
 * calls requestdata; the callback parses the data field into that list for onSucceed, or passes
 * onFails -999 for a transport error and the server code for any nonzero response; both hooks are
 * empty unless overridden.
 */
package com.solrinor.aiimage.executor.vip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.VipRecord;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.List;

/**
* @Desc 获取会员单 列表--历史订单
*/
public class VipRecordHistory implements IExecutor<List<VipRecord>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.GET_VIP_HISTORY, Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // The exception is dropped; only -999 reaches onFails.
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {
                if (response.getCode() == 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.getData());
                    // The TypeToken keeps the element type, since with List.class alone Gson would
                    // fill the list with generic maps instead of VipRecord objects; a null data
                    // field yields a null list, not an empty one.
                    List<VipRecord> data = gson.fromJson(json, new TypeToken<List<VipRecord>>(){}.getType());
                    onSucceed(data);
                } else {
                    onFails(response.getCode());
                }
            }
        });
    }

    @Override
    public void onSucceed(List<VipRecord> data) {

    }
    @Override
    public void onFails(int errno) {

    }
}
