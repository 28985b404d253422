package com.solrinor.aiimage.bean;

/**
 * 首页底部轮播的数据类型
 */
public class FootBanner {
}
