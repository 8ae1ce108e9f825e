/*
 * Holds the server's order result. Every field is a String, timestamp included, and the class does
 * no parsing of its own.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 下单结果：订单号与支付参数（支付宝用 sign，微信用 partnerid/prepayid/noncestr/timestamp/sign）
 */
public class UserAccountOrderInfoBean implements Serializable {

    public String orderId; //订单号
    public String partnerid; //微信商户号
    public String prepayid; //微信预支付单号
    public String noncestr; //随机串
    public String timestamp; //时间戳
    public String sign; //签名（支付宝为整串订单参数）

    public String getOrderId() {
        return orderId;
    }
}
