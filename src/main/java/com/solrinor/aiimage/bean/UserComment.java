/*
 * One member review shown with before and after pictures: contentImageB supplies the left-side
 * original and contentImageA the right-side result. The reviewer's phone, tags, date, text and
 * avatar URL sit beside them, all kept as Strings.
 */
package com.solrinor.aiimage.bean;

/**
 * 会员评价
 */
public class UserComment {

    private String phone;
    private String userTag;
    private String commentDate;
    private String content;
    private String tag;
    private String headImage;//头像url
    private String contentImageA;//效果图url(右)
    private String contentImageB;//原图url(左)

    public String getPhone() {
        return phone;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getContentImageA() {
        return contentImageA;
    }

    public String getContentImageB() {
        return contentImageB;
    }
}
