/*
 * Reports activation, registration and order events to two attribution endpoints, one Baidu and
 * one DouYin, based on values stored in preferences. baiduAva and dyAva copy the "Baidu" and
 * "DouYin" preference strings into the instance fields, so they must run before activate,
 * dyActivate and register read those fields; the left-to-right && in each condition ensures this.
 * Each successful activation or registration writes a non-empty marker under its own key. The
 * matching check methods then return false, so that event is not sent again while the marker stays
 * stored. Orders have no such check and are sent on every call.
 */
package com.solrinor.aiimage.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.solrinor.aiimage.bean.Baidu;
import com.solrinor.aiimage.bean.Response;
import com.solrinor.aiimage.utils.http.HttpCallback;
import com.solrinor.aiimage.utils.http.HttpClient;
import com.solrinor.aiimage.utils.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Activate {

    /**
     * Raw preference strings cached by baiduAva and dyAva: baidu holds JSON that Gson parses into
     * a Baidu bean, and douYin is sent as-is as the id parameter.
     */
    private String baidu, douYin;

    public void activate() {
        // baiduAva must be evaluated first because it fills this.baidu, which the next line
        // parses; the "activate" marker check then blocks repeat reports.
        if (baiduAva() && baiduActivateAva()) {
            Baidu baidu = new Gson().fromJson(this.baidu, Baidu.class);
            Log.e("TAG", "activate: " + baidu.getCallback_url());

            Map<String, String> params = new HashMap<>();
            // The callback URL is URL-encoded so that it stays a single parameter value inside the
            // query string appended to the endpoint.
            params.put("callback_url", URLEncoder.encode(baidu.getCallback_url()));
            HttpClient.HttpGet(UrlUtil.BAIDU_ACTIVATE + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {

                @Override
                public void onFail(Exception e) {
                    Log.e("TAG", "onFail: baidu activate " + e.getMessage());

                }

                @Override
                public void onSuccess(Response response) {
                    // The non-empty marker makes baiduActivateAva return false from now on; on
                    // failure nothing is written, so the next activate call tries again.
                    SharedPreferencesUtil.putString("activate", "aaaa");
                    Log.e("TAG", "onSuccess: baidu activate 上报成功");

                }
            });


        }
    }

    public void dyActivate() {
        // Same once-only flow for the DouYin side: dyAva loads douYin, then dyActivateAva checks
        // the "dy_activate" marker.
        if (dyAva() && dyActivateAva()) {

            Map<String, String> params = new HashMap<String, String>() {{
                put("id", douYin);

            }};
            HttpClient.HttpGet(UrlUtil.DY_ACTIVATE + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {

                @Override
                public void onFail(Exception e) {
                    Log.e("TAG", "onFail: douYin activate " + e.getMessage());

                }

                @Override
                public void onSuccess(Response response) {
                    SharedPreferencesUtil.putString("dy_activate", "aaaa");
                    Log.e("TAG", "onSuccess: douYin activate 上报成功");

                }
            });


        }
    }


    /**
     * Sends the order count to each provider whose data is stored; there is no marker check, and
     * the "orders" and "dy_orders" markers written on success are not read anywhere in this class.
     */
    public void orders(String num) {


        if (baiduAva()) {
            // Reads the same preference that baiduAva has just copied into this.baidu.
            String baiduJson = SharedPreferencesUtil.getString("Baidu", "");
            Baidu baidu = new Gson().fromJson(baiduJson, Baidu.class);


            Map<String, String> params = new HashMap<>();
            params.put("callback_url", URLEncoder.encode(baidu.getCallback_url()));
            params.put("num", num);

            // The Baidu order report is sent through OkHttpUtils with a JsonCallback instead of
            // HttpClient.HttpGet; onError and onResponse act as the failure and success branches.
            OkHttpUtils.get()
                    .url(UrlUtil.BAIDU_ORDERS + Tool.getParamsStr(params))
                    .build()
                    .execute(new JsonCallback<Response>(Response.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG", "onFail: baidu orders " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Response response, int id) {

                            SharedPreferencesUtil.putString("orders", "aaaa");
                            Log.e("TAG", "onSuccess: baidu orders 上报成功");
                        }

                    });
        }
        // Checked independently of the Baidu branch, so with both values stored one call sends two
        // order requests.
        if (dyAva()) {
            String douYin = SharedPreferencesUtil.getString("DouYin", "");


            Map<String, String> dyParams = new HashMap<String, String>() {{
                put("id", douYin);
                put("num", num);

            }};
            HttpClient.HttpGet(UrlUtil.DY_ORDERS + Tool.getParamsStr(dyParams), Response.class, new HttpCallback<Response>() {

                @Override
                public void onFail(Exception e) {
                    Log.e("TAG", "onFail: douYin orders " + e.getMessage());

                }

                @Override
                public void onSuccess(Response response) {
                    SharedPreferencesUtil.putString("dy_orders", "aaaa");
                    Log.e("TAG", "onSuccess: douYin orders 上报成功");

                }
            });

        }
    }

    /**
     * Same once-only pattern as activate, using the "register" and "dy_register" markers; each
     * provider is gated separately, so one can succeed while the other is retried on a later call.
     */
    public void register() {
        if (baiduAva() && baiduRegisterAva()) {
            Baidu baidu = new Gson().fromJson(this.baidu, Baidu.class);


            Map<String, String> params = new HashMap<>();
            params.put("callback_url", URLEncoder.encode(baidu.getCallback_url()));
            HttpClient.HttpGet(UrlUtil.BAIDU_REGISTER + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {

                @Override
                public void onFail(Exception e) {
                    Log.e("TAG", "onFail: baidu register " + e.getMessage());

                }

                @Override
                public void onSuccess(Response response) {
                    SharedPreferencesUtil.putString("register", "aaaa");
                    Log.e("TAG", "onSuccess: baidu register 上报成功");

                }
            });

        }

        if (dyAva() && dyRegisterAva()) {

            Map<String, String> params = new HashMap<String, String>() {{
                put("id", douYin);

            }};
            HttpClient.HttpGet(UrlUtil.DY_REGISTER + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {

                @Override
                public void onFail(Exception e) {
                    Log.e("TAG", "onFail: douYin register " + e.getMessage());

                }

                @Override
                public void onSuccess(Response response) {
                    SharedPreferencesUtil.putString("dy_register", "aaaa");
                    Log.e("TAG", "onSuccess: douYin register 上报成功");

                }
            });

        }
    }

    /**
     * True while the marker is absent or empty, meaning the registration report has not yet
     * succeeded.
     */
    public boolean baiduRegisterAva() {

        return SharedPreferencesUtil.getString("register", "").equals("");
    }

    public boolean baiduActivateAva() {
        return SharedPreferencesUtil.getString("activate", "").equals("");
    }

    public boolean dyRegisterAva() {

        return SharedPreferencesUtil.getString("dy_register", "").equals("");
    }

    public boolean dyActivateAva() {

        return SharedPreferencesUtil.getString("dy_activate", "").equals("");
    }

    /**
     * Side effect: loads the "Baidu" preference into this.baidu. Returns false when it is empty or
     * the literal "aaa", which counts as no data; for example, a stored "aaa" means no Baidu
     * request is made.
     */
    public boolean baiduAva() {
        baidu = SharedPreferencesUtil.getString("Baidu", "");

        if (baidu.equals("") || baidu.equals("aaa")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as baiduAva for the "DouYin" key, filling this.douYin, which dyActivate and register
     * send as the id.
     */
    public boolean dyAva() {
        douYin = SharedPreferencesUtil.getString("DouYin", "");

        if (douYin.equals("") || douYin.equals("aaa")) {
            return false;
        } else {
            return true;
        }
    }
}
