/*
 * Holds app-wide settings as static fields: an app id, three privacy page addresses, event codes,
 * and the function codes that select an image operation.
 */
package com.solrinor.aiimage.base;

public class Constract {


    public static String WX_APPID = "YOUR_WX_APPID";
    public static String APP_PRIVACY = "http://privacy.example/appprivacy.html";
    public static String USER_PRIVACY = "http://privacy.example/userprivacy.html";
    public static String VIP_PRIVACY = "http://privacy.example/vipprivacy.html";

    /**
     * Event codes; the pay results sit at 20 and 21, apart from the 0 and 1 of the user and work
     * events.
     */
    public static final int EVENT_USER=0;
    public static final int EVENT_WORK=1;
    public static final int EVENT_PAYSUCCESS=20;
    public static final int EVENT_PAYFAIL=21;

    /**
     * Function codes are not in numeric order here (0 marks the old-photo reshoot, 7 toning and 8
     * fog), so look values up by name, not by position.
     */
    public static int FUNCTION_FIX=1;//参数1，修复老照片
    public static int FUNCTION_AICHANGE=2;//参数2，智能换脸；
    public static int FUNCTION_COLOR=3;//参数3，照片上色
    public static int FUNCTION_DISMISS=4;//参数4，自动抠图
    public static int FUNCTION_SCALE=5;//参数5，背景虚化
    public static int FUNCTION_CONTRAST=6;//参数6，无损放大
    public static int FUNCTION_AIDRAW=9;//参数9，AI绘画
    public static int FUNCTION_FOG=8;//参数8，去雾增强
    public static int FUNCTION_TONING=7;//参数7，照片调色
    public static int FUNCTION_OLD=11;//参数11，智能变老
    public static int FUNCTION_YOUNGER=10;//参数10，智能变年轻
    public static int FUNCTION_OLD_FIX=0;//补拍老照片
    public static int FUNCTION_AICARTOON=13;//参数13，AI卡通
    public static int FUNCTION_SEX=12;//参数12，AI性别转换


}
