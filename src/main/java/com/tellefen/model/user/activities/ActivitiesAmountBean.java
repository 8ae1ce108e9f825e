/*
 * Holds the red packet amount as text. isSuccess() returns the raw int.
 */
package com.tellefen.model.user.activities;

import java.io.Serializable;

/**
 * 活动红包金额
 */
public class ActivitiesAmountBean implements Serializable {
    public int isSuccess; //1 可领取红包
    public String price; //红包金额
    public boolean automaticPopDialog; //本地：取得后是否自动弹出红包

    public int isSuccess() {
        return isSuccess;
    }
}
