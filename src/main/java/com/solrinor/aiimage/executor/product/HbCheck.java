/*
 * Fetches HB_CHECK through HttpClient.HttpGetWithHeader and hands the reply's data to onSucceed as
 * a list of HbDto. A code goes to onFails instead, either -999 when the request fails or the
 * server's own code when it answers non-zero. Both hooks have empty bodies and act only when
 * overridden.
 */
package com.solrinor.aiimage.executor.product;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.HbDto;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.List;

public class HbCheck implements IExecutor<List<HbDto>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.HB_CHECK,  Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {
                if (response.getCode() != 0) {
                    onFails(response.getCode());
                    return;
                }
                String json = new Gson().toJson(response.getData());
                // The TypeToken carries the full List<HbDto> type past erasure, so Gson builds
                // HbDto elements instead of generic maps.
                List<HbDto> dtos=new Gson().fromJson(json, new TypeToken<List<HbDto>>() {}.getType());
                onSucceed(dtos);
            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(List<HbDto> hbDtos) {

    }
}
