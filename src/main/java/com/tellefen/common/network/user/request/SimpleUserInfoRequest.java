/*
 * Request parameters holding one other user's id, written only through its setter.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

/**
 * 查看他人简要信息的请求
 */
public class SimpleUserInfoRequest extends BaseRequestParams {

    private String otherUserId;

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
