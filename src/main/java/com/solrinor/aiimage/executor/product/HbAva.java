/*
 * Issues a GET with headers to HB_AVA and reports the reply's data as a Boolean through onSucceed,
 * or a failure code through onFails. Both hooks are empty here and take effect only when
 * overridden.
 */
package com.solrinor.aiimage.executor.product;

import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

public class HbAva implements IExecutor<Boolean> {


    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.HB_AVA, Response.class, new HttpCallback<Response>() {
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
                // The data must be a Boolean: the cast unboxes it, so null or another type throws
                // instead of reaching onSucceed.
                onSucceed((boolean) response.getData());
            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(Boolean b) {

    }
}
