/*
 * Carries profile changes: phone number, sex, user name, background image url and personal
 * description. phone is public and assigned directly, while the rest are private behind accessors.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserUpdateInfoRequest extends BaseRequestParams {

    public String phone;
    /**
     * Sex is a plain int, so an unset value reads as 0, the same as an explicit 0.
     */
    private int sex;

    private String userName, backgroundUrl, personalDes;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getPersonalDes() {
        return personalDes;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setPersonalDes(String personalDes) {
        this.personalDes = personalDes;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
