/*
 * Sends the given username and token, plus a source label chosen by two Activate checks, to the
 * sync URL. On code 0 the returned user replaces the stored user JSON, username and token in
 * SharedPreferences, EVENT_USER is posted on the default EventBus, and onSucceed gets the raw
 * Response; otherwise onFails gets the server code, or -999 when the request itself fails.
 */
package com.solrinor.aiimage.executor.user;

import com.google.gson.Gson;
import com.solrinor.aiimage.base.Constract;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.User;
import com.solrinor.aiimage.event.Event;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Activate;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SyncUser implements IExecutor<Response> {

    private String username;
    private String token;

    public SyncUser(String username,String token) {
        this.username = username;
        this.token = token;
    }

    @Override
    public void execute() {
        requestdata();
    }


    private void requestdata(){

        Activate activate = new Activate();
        String source = null;
        if(activate.baiduAva()){
            source = "百度";
        }
        // Checked second, so when both checks pass this label wins; when neither passes, source
        // stays null and is still put into the map.
        if(activate.dyAva()){
            source = "抖音";
        }

        HashMap map = new HashMap<String,String>();
        map.put("username",username);
        map.put("token",token);
        map.put("source",source);
        HttpClient.HttpGet(UrlUtil.USER_SYNC_USER_URL+ Tool.getParamsStr(map),Response.class,new HttpCallback<Response>(){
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
                // Writing the payload back to JSON and parsing it as User works whatever object
                // type getData returns.
                String u = new Gson().toJson(data.getData());
                User user = new Gson().fromJson(u,User.class);
                SharedPreferencesUtil.putString("user",new Gson().toJson(user));
                SharedPreferencesUtil.putString("username",user.getUsername());
                SharedPreferencesUtil.putString("token",user.getToken());
                // Posted only after the preferences are written, so any subscriber that reads
                // these keys sees the new values.
                EventBus.getDefault().post(Event.getInstance(Constract.EVENT_USER));
                onSucceed(data);
            }
        });
    }

    public void onFails(int code) {
    }


    public void onSucceed(Response bean) {
    }

}
