package com.solrinor.aiimage.bean;

/**
 * 接口统一返回: {"code":int,"msg":String,"data":any}, code 0 为成功
 */
public class Response {

    private int code;//返回码
    private String msg;//提示信息
    private Object data;//数据, 由调用方再转成具体bean

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
