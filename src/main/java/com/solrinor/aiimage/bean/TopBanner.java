/*
 * Home-page banner item built in code from a target type and a drawable resource id, read back
 * through getters.
 */
package com.solrinor.aiimage.bean;

/**
 * 首页顶部轮播
 */
public class TopBanner {

    private int type;//点击去向: 0 老照片, 1 AI绘画, 2 性别转换
    private int res;//图片资源id

    public TopBanner(int type, int res) {
        this.type = type;
        this.res = res;
    }

    public int getType() {
        return type;
    }

    public int getRes() {
        return res;
    }
}
