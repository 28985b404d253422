/*
 * Maps integer error codes to Chinese messages for showing to the user; any code not listed gets a
 * generic unknown-error message.
 */
package com.solrinor.aiimage.utils;

public class ErrorCode {
    public static String getCause(int err) {
        // This starting value is always overwritten, because every case, including default,
        // assigns cause.
        String cause = "图片上传失败,重新试试吧!";
        switch (err) {
            // Several codes share a message: -12 and -9 both give the upload-failed text, and 405
            // and 403 both give the login-expired text; for example, getCause(7) returns the
            // default unknown-error text.
            case -12:
            case -9:
                cause = "图片上传失败,重新试试吧!";
                break;
            case 1:
                cause = "无数据";
                break;
            case -1:
                cause = "参数错误";
                break;
            case -999:
                cause = "网络连接已断开,请返回我的作品集重新查看!";
                break;
            case -2:
                cause = "文件为空";
                break;
            case -3:
                cause = "您上传的文件类型不正确";
                break;
            case -4:
                cause = "您输入的词语包含敏感信息，请检查后重新输入。";
                break;
            case -900:
                cause = "文件上传失败";
                break;
            case 405:
            case 403:
                cause = "登录失效，请重新登录";
                break;
            case 404:
                cause = "服务器停止响应";
                break;
            case 11:
                cause = "需要上传人脸正脸照片哦～\n请重新上传";
                break;
            case 1001:
                cause = "账户不存在";
                break;
            case 1002:
                cause = "账户在黑名单";
                break;
            case 1003:
                cause = "验证码无效";
                break;
            case -88:
                cause = "您还不是vip";
                break;
            case -11:
                cause = "找不到id,请重新选择模型!";
                break;
            default:
                cause = "未知错误";
                break;
        }

        return cause;
    }
}
