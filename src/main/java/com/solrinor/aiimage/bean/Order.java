package com.solrinor.aiimage.bean;

/**
 * 下单返回
 */
public class Order {

    private String paydata;//支付宝: 订单串; 微信: WxPayParam 的 json 串

    public String getPaydata() {
        return paydata;
    }
}
