/*
 * Serializable holder of a login reply: user id, login and first-login flags, a message and a
 * state code.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class LoginInfoBean implements Serializable {

    /**
     * userId : null
     * isLogin : 0
     * isFirstLogin : 0
     */

    public String userId;
    public int isLogin;
    public int isFirstLogin;
    public String message;
    public int state;

}
