/*
 * Request parameters for author information. Each field has a setter and no getter. Unset string
 * fields stay null, and unset sex and type stay 0.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

/**
 * 查询、保存、修改作者信息的请求
 */
public class UserSaveUserInfoRequest extends BaseRequestParams {

    private String email;
    private String qq;
    private String realName;
    /**
     * Because this is an int, an unset sex cannot be told apart from an explicit 0.
     */
    private int sex;
    private String phone;
    private String address;
    private String personalDes;
    private int type;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public void setType(int type) {
        this.type = type;
    }
}
