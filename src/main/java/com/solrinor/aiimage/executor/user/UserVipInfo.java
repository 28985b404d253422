/*
 * Fetches VIP data for a username through HttpGetWithHeader and passes it to onSucceed as a Vip;
 * it stores nothing and posts no event. A nonzero code goes to onFails and a failed request to
 * onFails(-999).
 */
package com.solrinor.aiimage.executor.user;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.Vip;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.HashMap;

public class UserVipInfo implements IExecutor<Vip> {

    private String username;


    public UserVipInfo(String username) {
        this.username = username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap map = new HashMap<String,String>();
        // Unlike UserVisitor, the username goes into the map without URLEncoder, and no extra
        // timestamp is added.
        map.put("username",username);
        HttpClient.HttpGetWithHeader(UrlUtil.USER_VIP_INFO+Tool.getParamsStr(map),Response.class,new HttpCallback<Response>(){
            @Override
            public void onFail(Exception e) {
                onFails(-999);
            }

            @Override
            public void onSuccess(Response data) {
                if(data.getCode() != 0){
                    onFails(data.getCode());
                    return;
                }
                // The payload is written to JSON and read back as Vip, so only fields matching
                // Vip's names are filled; a null payload gives a null Vip.
                String u = new Gson().toJson(data.getData());
                Vip vip= new Gson().fromJson(u,Vip.class);
                onSucceed(vip);
            }
        });
    }

    public void onFails(int code) {
    }


    public void onSucceed(Vip bean) {
    }

}
