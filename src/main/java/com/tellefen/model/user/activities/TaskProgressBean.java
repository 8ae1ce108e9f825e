/*
 * One serializable record of activity-task progress, with its time and amount held as strings.
 */
package com.tellefen.model.user.activities;

import java.io.Serializable;

/**
 * 活动任务进度的一条记录
 */
public class TaskProgressBean implements Serializable {
    public String createTime; //时间
    public int type; //1 支付成功，2 领取红包
    public String price; //金额
}
