/*
 * One AI processing job, read through getters only; it is Serializable so it can travel in an
 * Intent extra, as ResultActivity receives it under "bean".
 */
package com.solrinor.aiimage.bean;

import java.io.Serializable;

/**
 * AI处理任务(作品)
 */
public class PicTask implements Serializable {

    private String uid;//任务id
    private int pid;//状态: 0 完成, 1 失败, 2 处理中
    private String result;//结果图片url
    private String name;//结果文件名
    private String msg;//提示信息

    public String getUid() {
        return uid;
    }

    public int getPid() {
        return pid;
    }

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
