/*
 * Membership info holding only the expiry time, kept as an unparsed String.
 */
package com.solrinor.aiimage.bean;

/**
 * 会员信息
 */
public class Vip {

    private String endTime;//到期时间

    public String getEndTime() {
        return endTime;
    }
}
