/*
 * Holds the server addresses the app calls. A backend base URL is read from the aiimage.api.base
 * system property, with a fixed https default, and a separate bucket URL serves static resources.
 * Every endpoint constant is the base joined with a relative path, so all backend calls move
 * together when the property changes. The inpaint URL alone has its own property and default and
 * does not use the base.
 */
package com.solrinor.aiimage.utils;

import java.util.Locale;

public class UrlUtil {
    // 可用系统属性改指向(运行/测试时指向本机服务), 默认为后端的 https 地址
    public static final String API_BASE_URL = System.getProperty("aiimage.api.base", "https://api.photo-app.example/");
    private static final String OSS_BASE_URL = "https://res-bucket.oss.example/";
    private static final String OSS_BASE_RES_PATH = "res/";

    /**
     * Joins the bucket, "res/" and the name, so "a.png" yields OSS_BASE_URL + "res/a.png". The
     * joined string is passed as the format pattern with no arguments.
     */
    public static String getOssResUrlByName(String fileName) {
        return String.format(Locale.CHINA, OSS_BASE_URL + OSS_BASE_RES_PATH + fileName);
    }
    public static final String APP_VERSION = API_BASE_URL + "app/version";

    /**
     * User account endpoints, such as visitor login, phone binding, SMS sending and avatar upload,
     * all relative to API_BASE_URL.
     */
    public static final String USER_VISITOR = API_BASE_URL + "user/visitorLogin";
    public static final String USER_AUTH_URL = API_BASE_URL + "user/auth";
    public static final String USER_LOGIN_URL = API_BASE_URL + "user/login";
    public static final String USER_VISITOR_BIND_PHONE = API_BASE_URL + "user/visitorBindPhone";
    public static final String USER_SYNC_USER_URL = API_BASE_URL + "user/syncUser";
    public static final String USER_SENDSMS_URL = API_BASE_URL + "user/sendSms";
    public static final String USER_VIP_INFO = API_BASE_URL + "user/getVipInfo";
    public static final String USER_AVATOR_UPLOAD = API_BASE_URL + "user/uploadAvator";
    public static final String USER_VIP_COMMENT_GET = API_BASE_URL + "user/vipCommentList";

    public static final String WORK_DELETE_WORK = API_BASE_URL + "work/deleteWork";
    public static final String WORK_GET_MINE_WORK = API_BASE_URL + "work/getWork";

    /**
     * The ali and wx payment variants differ only by path, so the payment channel and plan are
     * chosen by which constant a caller posts to.
     */
    public static final String VIP_PAY_WX = API_BASE_URL + "pay/wxVipPay";
    public static final String VIP_PAY_ALI = API_BASE_URL + "pay/aliVipPay";
    public static final String VIP_PAY_ALI1_MONTH = API_BASE_URL + "pay/aliVipMonth";
    public static final String VIP_PAY_WX_MONTH = API_BASE_URL + "pay/wxVipMonth";
    public static final String VIP_PAY_ALI_SIGN_MONTH = API_BASE_URL + "pay/aliSignVipMonth";
    public static final String VIP_PAY_ALI_SIGN_YEAR = API_BASE_URL + "pay/aliSignVipYear";
    public static final String VIP_PAY_ALI_SIGN_SITHEN = API_BASE_URL + "pay/aliSignVipSithen";
    public static final String VIP_PAY_ALI_SIGN_TEST = API_BASE_URL + "pay/aliSignVipTest";
    public static final String GET_VIP_HISTORY = API_BASE_URL + "vip/history";
    public static final String GET_PRODUCT_LIST = API_BASE_URL + "product/getList";


    /**
     * Image-processing endpoints sit under several path prefixes (aime, pic, change, cartoon), so
     * no single prefix covers them.
     */
    public static final String AI_OLD = API_BASE_URL + "aime/old";
    public static final String AI_YOUNGER = API_BASE_URL + "aime/younger";
    public static final String AI_SEX = API_BASE_URL + "aime/sex";
    public static final String AI_ADD_DISMISS = API_BASE_URL + "pic/addDismiss";
    public static final String AI_FACE_CHANGE = API_BASE_URL + "change/face";
    public static final String AI_DRAW = API_BASE_URL + "pic/aiDraw";
    public static final String AI_CARTOON = API_BASE_URL + "cartoon/aiDeal";
    public static final String AI_PICTURE_FIX = API_BASE_URL + "pic/fix";//老照片修复
    public static final String AI_PICTURE_FOG = API_BASE_URL + "pic/fog";//除雾
    public static final String AI_PICTURE_OLD_FIX = API_BASE_URL + "pic/old";//像素修复
    public static final String AI_PICTURE_SCALE = API_BASE_URL + "pic/scale";//超清放大
    public static final String AI_PICTURE_CONTRAST = API_BASE_URL + "pic/contrast";//智能对比
    public static final String AI_PICTURE_COLOR = API_BASE_URL + "pic/colorful";//智能上色
    public static final String AI_PICTURE_FILTER = API_BASE_URL + "pic/filter";


    public static final String AI_CARTOON_MODEL_LIST = API_BASE_URL + "cartoon/modelList";//动漫模型列表
    public static final String AI_CHANGEMODEL = API_BASE_URL + "change/modelList";


    /**
     * The dy and baidu groups each expose register, activate, orders and lookup-by-IP paths, with
     * differing spellings such as getByIp versus getByip.
     */
    public static final String DY_REGISTER = API_BASE_URL + "dy/register";

    public static final String DY_ACTIVATE = API_BASE_URL + "dy/active";

    public static final String DY_ORDERS = API_BASE_URL + "dy/orders";

    public static final String DY_GET_BY_IP = API_BASE_URL + "dy/getByIp";

    public static final String BAIDU_REGISTER = API_BASE_URL + "baidu/register";

    public static final String BAIDU_ACTIVATE = API_BASE_URL + "baidu/active";

    public static final String BAIDU_GETBYIP = API_BASE_URL + "baidu/getByip";

    public static final String BAIDU_ORDERS = API_BASE_URL + "baidu/orders";

    public static final String HB_GET = API_BASE_URL + "hb/dispatchHb";
    public static final String HB_AVA = API_BASE_URL + "hb/ava";
    public static final String HB_CHECK = API_BASE_URL + "hb/checkHb";

    /**
     * Independent of API_BASE_URL: it reads its own aiimage.inpaint.url property and falls back to
     * a plain http default on a fixed host and port.
     */
    public static final String AI_AIDISMISS = System.getProperty("aiimage.inpaint.url", "http://203.0.113.10:7862/inpaint");


}
