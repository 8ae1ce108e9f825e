/*
 * Serializable event carrying one int loginTag, set by its only constructor.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserLoginEventBean implements Serializable {

    public int loginTag = 0; //旧版登陆：0刷新UI，刷新数据 1不刷新data 2不刷新数据弱化UI


    public UserLoginEventBean(int loginTag) {
        this.loginTag = loginTag;
    }
}
