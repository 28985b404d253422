package com.solrinor.aiimage.bean;

/**
 * 换脸模板
 */
public class Aimodel {

    private String url;//模板图片url
    private String dic;//分类: 热门, 中国风, 旗袍, 学生, 婚纱
    private String name;//模板名

    public String getUrl() {
        return url;
    }

    public String getDic() {
        return dic;
    }

    public String getName() {
        return name;
    }
}
