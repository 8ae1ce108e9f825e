/*
 * Describes an order to create: the pay and order types, a recharge id, the id of the user who
 * gains the order, an order id and a VIP id. The first five are Strings. vipId is a boxed Integer,
 * so unlike an int it can be left null.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserCreateOrderRequest extends BaseRequestParams {
    /**
     * payType is a String here, while UserCycleOrderRequest holds its payType as an int, so values
     * passed to this class must already be text.
     */
    private String payType,orderType,rechargeId,gainUserId,orderId;
    private Integer vipId;

    public String getGainUserId() {
        return gainUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public Integer getVipId() {
        return vipId;
    }

    public void setGainUserId(String gainUserId) {
        this.gainUserId = gainUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setVipId(Integer vipId) {
        this.vipId = vipId;
    }

}
