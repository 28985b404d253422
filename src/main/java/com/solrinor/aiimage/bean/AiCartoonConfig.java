/*
 * One anime-style model as read-only data: an id, preview and source image URLs, and a display
 * name, with getters only.
 */
package com.solrinor.aiimage.bean;

/**
 * 动漫风格模型
 */
public class AiCartoonConfig {

    private int id;//模型id
    private String url;//效果图url
    private String original;//原图url
    private String title;//名称

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginal() {
        return original;
    }

    public String getTitle() {
        return title;
    }
}
