package com.solrinor.aiimage.bean;

import java.util.Map;

/**
 * 支付宝 payV2 的返回(Map: resultStatus, result, memo), resultStatus 为 "9000" 表示支付成功
 */
public class AliPayResult {

    private String resultStatus;//状态码
    private String result;//同步返回的结果

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
