/*
 * Describes one purchasable item for display and selection: prices as BigDecimal, a label with its
 * colour, a selection flag and subscription details. Each field is set and read on its own, and
 * nothing here derives one price from another.
 */
package com.solrinor.aiimage.bean;

import java.math.BigDecimal;

/**
 * 商品bean
 */
public class Product {

    /**
     * Boxed, so an unset id reads as null rather than 0.
     */
    private Integer id;//商品id
    private String title;//名称
    /**
     * BigDecimal keeps decimal amounts exact; for example, 0.1 plus 0.2 gives exactly 0.3, which
     * double would not.
     */
    private BigDecimal price;//单品价格
    private BigDecimal oPrice;//原价
    private BigDecimal discount;//当前折扣
    /**
     * Unlike the other prices this is a String, so it cannot join BigDecimal arithmetic without
     * being parsed.
     */
    private String dPrice;//折扣价
    private String tag;//标签
    /**
     * Starts as null, not NONE, until setTagColor is called, so readers should handle both.
     */
    private Color tagColor;//标签颜色
    private boolean selected;//选择与否
    private boolean subscribe;//是否订阅
    private BigDecimal subscribePrice;//订阅价格
    private String subscribeUnit;//订阅单位
    /**
     * A primitive int, so it reads 0 when never set; no unit is fixed here.
     */
    private int countdown;//倒计时
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getoPrice() {
        return oPrice;
    }

    public void setoPrice(BigDecimal oPrice) {
        this.oPrice = oPrice;
    }

    public String getdPrice() {
        return dPrice;
    }

    public void setdPrice(String dPrice) {
        this.dPrice = dPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Color getTagColor() {
        return tagColor;
    }

    public void setTagColor(Color tagColor) {
        this.tagColor = tagColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public BigDecimal getSubscribePrice() {
        return subscribePrice;
    }

    public void setSubscribePrice(BigDecimal subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public String getSubscribeUnit() {
        return subscribeUnit;
    }

    public void setSubscribeUnit(String subscribeUnit) {
        this.subscribeUnit = subscribeUnit;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /**
     * Label colours; NONE lets a caller state "no colour" explicitly instead of leaving the field
     * null.
     */
    public enum Color {
        NONE,
        PINK,
        YELLOW,
        RED,
    }

}
