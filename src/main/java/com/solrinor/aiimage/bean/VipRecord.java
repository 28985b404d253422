/*
 * One purchase record for display: type and way are int codes where 0 is one case and any other
 * value the other, and the amount stays a String.
 */
package com.solrinor.aiimage.bean;

/**
 * 会员购买记录
 */
public class VipRecord {

    private String subject;//商品名称
    private int type;//0 单次支付, 其它为自动续费
    private int way;//0 支付宝, 其它为微信
    private String num;//金额(元)
    private String time;//时间

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public int getWay() {
        return way;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
