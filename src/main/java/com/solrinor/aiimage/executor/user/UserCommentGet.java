/*
 * Fetches the comment list from a fixed URL with no parameters and hands it, parsed as
 * List<UserComment>, to onSucceed; a nonzero server code goes to onFails, and a failed request to
 * onFails(-999).
 */
package com.solrinor.aiimage.executor.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.bean.UserComment;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.List;

public class UserCommentGet implements IExecutor<List<UserComment>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HttpClient.HttpGet(UrlUtil.USER_VIP_COMMENT_GET, Response.class,new HttpCallback<Response>(){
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
                // A TypeToken carries the element type, which List.class cannot because of
                // erasure; a null payload serializes to "null" and comes back as a null list.
                List<UserComment> userComments = new Gson().fromJson(new Gson().toJson(data.getData()),new TypeToken<List<UserComment>>(){}.getType());
                onSucceed(userComments);
            }
        });
    }

    public void onFails(int code) {
    }


    public void onSucceed(List<UserComment> bean) {
    }

}
