/*
 * Copies three known keys out of the result map into private fields, which never change
 * afterwards. A null map leaves all three fields null. A missing key also gives null, since
 * Map.get returns null for an absent key.
 */
package com.tellefen.model.user;

import java.util.Map;

/**
 * 支付宝同步支付结果：从 payV2 返回的 map 中取 resultStatus、result、memo
 */
public class UserPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public UserPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
