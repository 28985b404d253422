/*
 * Requests an Order from UrlUtil.VIP_PAY_WX_MONTH. execute calls requestdata, whose HTTP callback
 * sends the converted Order to onSucceed on response code 0 and the code, or -999 on a transport
 * error, to onFails; both hooks are empty here.
 */
package com.solrinor.aiimage.executor.vip;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Order;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

/**
* @Desc 微信vip 包月
*/
public class WxVipMonth implements IExecutor<Order> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.VIP_PAY_WX_MONTH, Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {
                // Code 0 is the only success value; other codes go to onFails as received.
                if (response.getCode() == 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.getData());
                    // Converting through JSON gives an Order from the data payload; null data
                    // becomes a null Order.
                    Order order = gson.fromJson(json, Order.class);
                    onSucceed(order);
                } else {
                    onFails(response.getCode());
                }
            }
        });
    }

    @Override
    public void onSucceed(Order data) {

    }
    @Override
    public void onFails(int errno) {

    }
}
