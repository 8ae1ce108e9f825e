/*
 * Holds an int x, a preference id, an age, preferred category ids, a state and a phone number, all
 * as public fields. The Integer fields and the list are null when left unset.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

import java.util.List;

public class UserUrCodeRequest extends BaseRequestParams {

    public int x;

    public Integer preferenceId;
    /**
     * 年龄
     */
    public Integer years;
    /**
     * 偏好
     */
    public List<Integer> categoryIds;
    /**
     * 状态
     */
    public Integer state;

    public String phone;


}
