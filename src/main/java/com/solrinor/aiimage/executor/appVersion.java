/*
 * Asks the APP_VERSION endpoint for the android entry and hands the whole Response to onSucceed
 * when its code is 0. Any other code goes to onFails with that code. A failed request reports
 * -999.
 */
package com.solrinor.aiimage.executor;

import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

public class appVersion implements IExecutor<Response> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The android tag is added directly to the URL as a query string.
        HttpClient.HttpGet(UrlUtil.APP_VERSION + "?tag=android", Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(-999);
            }

            @Override
            public void onSuccess(Response data) {
                int code = data.getCode();
                if(code!=0){
                    onFails(data.getCode());
                    return;
                }
                // Unlike the AI executors, the data is passed on unconverted, so the caller reads
                // getData() itself.
                onSucceed(data);
            }
        });
    }

    @Override
    public void onSucceed(Response data) {

    }

    @Override
    public void onFails(int errorCode) {

    }
}
