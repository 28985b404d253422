/*
 * Pairs an original image with its result, either as two Bitmaps or as two URL strings, plus
 * display flags. Each constructor fills only one form, so the other pair stays null and a reader
 * must check which form it holds. The booleans default to false and tag to null unless a
 * constructor or setter sets them.
 */
package com.solrinor.aiimage.bean;

import android.graphics.Bitmap;

public class BifacialBean {
    private boolean fillView;
    private boolean cached;
    /**
     * Boxed Integer so that no tag can be told apart from tag 0: the int constructor autoboxes,
     * while the Integer one may pass null.
     */
    private Integer tag;
    private boolean hideArrow;

    public boolean isFillView() {
        return fillView;
    }

    public void setFillView(boolean fillView) {
        this.fillView = fillView;
    }

    /**
     * Fields are declared in two places: original sits here, while originalUrl, result and
     * resultUrl follow the URL accessors further down.
     */
    private Bitmap original;

    public BifacialBean(Bitmap original, Bitmap result) {
        this.original = original;
        this.result = result;
    }

    public BifacialBean(String originalUrl, String resultUrl) {
        this.originalUrl = originalUrl;
        this.resultUrl = resultUrl;
    }

    public BifacialBean(String originalUrl, String resultUrl,boolean fillView) {
        this.originalUrl = originalUrl;
        this.resultUrl = resultUrl;
        this.fillView= fillView;
    }
    /**
     * The only URL constructor that sets cached; the others leave it false.
     */
    public BifacialBean(String originalUrl, String resultUrl,boolean fillView,boolean cached) {
        this.originalUrl = originalUrl;
        this.resultUrl = resultUrl;
        this.fillView= fillView;
        this.cached= cached;
    }

    public BifacialBean(Bitmap original, Bitmap result,int tag) {
        this.original = original;
        this.result = result;
        this.tag = tag;
    }

    /**
     * Takes Integer, so tag may be null here, unlike the int overload.
     */
    public BifacialBean(Bitmap original, Bitmap result,Integer tag,boolean hideArrow) {
        this.original = original;
        this.result = result;
        this.tag = tag;
        this.hideArrow= hideArrow;
    }

    public Bitmap getOriginal() {
        return original;
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    private String originalUrl;
    private Bitmap result;
    private String resultUrl;


    public Bitmap getResult() {
        return result;
    }

    public void setResult(Bitmap result) {
        this.result = result;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }
}
