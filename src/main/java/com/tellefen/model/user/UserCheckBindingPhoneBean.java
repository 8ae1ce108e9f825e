package com.tellefen.model.user;

import java.io.Serializable;

public class UserCheckBindingPhoneBean implements Serializable {

    /**
     * state : 1
     * message : 发送成功
     * phone
     * coin_balance: 0 阿币
     * arch_balance: 0 拱石
     * user_name
     */

    public int state;
    public String message;
    /**
     * These names keep snake case to match the keys shown above, unlike the camel case in the
     * other beans.
     */
    public int arch_balance;
    public String phone;
    public int coin_balance;
    public String user_name;

}
