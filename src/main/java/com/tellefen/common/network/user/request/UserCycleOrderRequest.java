/*
 * Holds one int pay type for a cycle order behind a getter and setter; it reads 0 until set.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserCycleOrderRequest extends BaseRequestParams {

    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
