/*
 * Loads the product list from GET_PRODUCT_LIST with HttpClient.HttpGet, the one call among these
 * product executors made without the header variant. It passes a List<Product> to onSucceed or a
 * code to onFails. Code 0 is the only success, and a request failure maps to -999. Both hooks are
 * empty and act only when overridden.
 */
package com.solrinor.aiimage.executor.product;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.aiimage.bean.Product;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.executor.IExecutor;
import com.solrinor.aiimage.utils.UrlUtil;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;

import java.util.List;

public class ProductGet implements IExecutor<List<Product>> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGet(UrlUtil.GET_PRODUCT_LIST,  Response.class, new HttpCallback<Response>() {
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
                // Data is re-encoded to JSON, then decoded with a TypeToken so the list elements
                // become Product objects rather than maps.
                List<Product> list=new Gson().fromJson(json, new TypeToken<List<Product>>() {}.getType());
                onSucceed(list);
            }
        });
    }

    @Override
    public void onFails(int code) {

    }

    @Override
    public void onSucceed(List<Product> products) {

    }
}
