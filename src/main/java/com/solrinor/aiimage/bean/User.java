/*
 * Logged-in or guest user profile, read through getters only; userType is a String, so membership
 * is checked by comparing it with "0" rather than as a number.
 */
package com.solrinor.aiimage.bean;

/**
 * 用户bean
 */
public class User {

    private String username;//手机号或游客id
    private String token;
    private String rid;//用户编号
    private String userType;//"0" 普通用户, 其它为会员
    private int free;//剩余免费次数
    private String avator;//头像url

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getRid() {
        return rid;
    }

    public String getUserType() {
        return userType;
    }

    public int getFree() {
        return free;
    }

    public String getAvator() {
        return avator;
    }
}
