/*
 * Holds only the attribution callback URL, read through getCallback_url.
 */
package com.solrinor.aiimage.bean;

/**
 * 百度投放归因
 */
public class Baidu {

    private String callback_url;//回传地址

    public String getCallback_url() {
        return callback_url;
    }
}
