/*
 * Carries a phone number, a verification code, a type and an rmb amount as public fields that
 * callers read and write directly.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserLoginOutRequest extends BaseRequestParams {

    //  类型：String   描述：手机号
    public String phone;
    //  类型：String   描述：验证码
    public String code;

    public int type;

    /**
     * The amount is a double, so it is held as a binary floating-point value.
     */
    public double rmb;

}
