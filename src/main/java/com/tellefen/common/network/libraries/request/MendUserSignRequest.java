/*
 * Make-up sign-in request: dayNum is a nullable Integer, and the paid amount is carried as a
 * String.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class MendUserSignRequest extends BaseRequestParams {


    /**
     * 补签天数
     */
    public Integer dayNum;
    /**
     * 支付的金额
     */
    public String counts;

}
