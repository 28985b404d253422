/*
 * Requests a payment Order for a Product from UrlUtil.VIP_PAY_WX, sending only the product id as a
 * parameter. execute calls requestdata, which builds the map, appends the string from
 * Tool.getParamsStr to the URL and issues the GET; the callback then calls onSucceed with the
 * parsed Order or onFails with -999 or the nonzero response code.
 */
package com.solrinor.aiimage.executor.vip;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Order;
import com.solrinor.aiimage.bean.Product;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.Tool;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.HashMap;

/**
* @Desc Vip微信 支付
*/
public class WxVipPay implements IExecutor<Order> {
    private Product product;

    /**
     * Leaves product null, so execute would fail with a NullPointerException; construct with a
     * Product before executing.
     */
    public WxVipPay() {
    }

    public WxVipPay(Product product) {
        this.product = product;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        // Requires a non-null Product and id; an id of 7 becomes the entry id="7", and no m
        // parameter is sent here.
        params.put("id", product.getId().toString());
        HttpClient.HttpGetWithHeader(UrlUtil.VIP_PAY_WX + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // -999 stands for any transport exception, which is not passed on.
                onFails(-999);
            }

            @Override
            public void onSuccess(Response response) {
                if (response.getCode() == 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.getData());
                    // A null data field parses to null, so onSucceed may receive null.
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
