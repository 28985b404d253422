/*
 * Requests an SMS for a phone number and passes the raw Response to onSucceed on code 0; it stores
 * nothing and posts no event. A nonzero code goes to onFails, a failed request to onFails(-999).
 */
package com.solrinor.aiimage.executor.user;

import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.HashMap;

public class UserSendSms implements IExecutor<Response> {

    /**
     * Sent as the phone parameter exactly as given.
     */
    private String phone;

    public UserSendSms(String phone) {
        this.phone = phone;
    }

    @Override
    public void execute() {
        requestdata();
    }


    private void requestdata(){

        HashMap map = new HashMap<String,String>();
        map.put("phone",phone);
        // Only when Tool.isFree() is true does the query also carry extra, the current time in
        // milliseconds.
        if(Tool.isFree()){
            map.put("extra",String.valueOf(System.currentTimeMillis()));
        }
        HttpClient.HttpGet(UrlUtil.USER_SENDSMS_URL+Tool.getParamsStr(map),Response.class,new HttpCallback<Response>(){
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
                onSucceed(data);
            }
        });
    }

    public void onFails(int code) {
    }


    public void onSucceed(Response bean) {
    }

}
