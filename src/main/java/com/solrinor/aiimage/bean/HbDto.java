/*
 * Red-packet coupon data with getters only; the discount is a BigDecimal so the money amount stays
 * exact instead of being rounded like a double.
 */
package com.solrinor.aiimage.bean;

import java.math.BigDecimal;

/**
 * 红包(优惠券)
 */
public class HbDto {

    private int type;//对应的商品id: 2 月度, 4 年度
    private long expire;//剩余秒数
    private boolean dispatched;//是否已领取
    private BigDecimal discount;//优惠金额

    public int getType() {
        return type;
    }

    public long getExpire() {
        return expire;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public BigDecimal getDiscount() {
        return discount;
    }
}
