/*
 * Requests one HbDto of a given type. The int passed to the constructor becomes a query parameter
 * on HB_GET, and the GET goes through HttpClient.HttpGetWithHeader. The result arrives at
 * onSucceed, or at onFails with -999 or the server's non-zero code. The hooks are empty here and
 * act only when overridden.
 */
package com.solrinor.aiimage.executor.product;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.HbDto;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.HashMap;

public class HbGet implements IExecutor<HbDto> {
    private int type ;

    public HbGet(int type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String,String> map=new HashMap<>();
        // For type 2 the map holds the single entry "type" → "2", and Tool.getParamsStr turns it
        // into the text appended to HB_GET.
        map.put("type",String.valueOf(type));
        HttpClient.HttpGetWithHeader(UrlUtil.HB_GET+ Tool.getParamsStr(map),  Response.class, new HttpCallback<Response>() {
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
                HbDto dtos=new Gson().fromJson(json, HbDto.class);
                onSucceed(dtos);
            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(HbDto hbDto) {

    }
}
