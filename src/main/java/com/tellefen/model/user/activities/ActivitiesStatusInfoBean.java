/*
 * Holds a recharge activity's state as plain public fields. isSuccess and isContinuity return
 * ints, not booleans, so callers compare them with the codes in the field comments, for example
 * isContinuity() == 3 for a finished task.
 */
package com.tellefen.model.user.activities;

import java.io.Serializable;

/**
 * 充值活动的状态
 */
public class ActivitiesStatusInfoBean implements Serializable {
    public int popupType; //1 活动进行中
    public String cId; //活动记录 id
    public double amount; //累计金额
    public int rechargeType; //充值档位类型
    public int rechargeAmount; //充值档位金额
    public int isSuccess; //红包是否已领取，1 已领取
    public int isContinuity; //2 任务中断，3 任务完成
    public int daysState; //已坚持天数

    public int isSuccess() {
        return isSuccess;
    }

    public int isContinuity() {
        return isContinuity;
    }

    public int getDaysState() {
        return daysState;
    }
}
