/*
 * Serializable reply of a phone step: state code, message and phone number.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserBindingPhoneBean implements Serializable {

    /**
     * state : 1
     * message : 发送成功
     * phone
     */

    public int state;
    public String message;
    public String phone;

}
