/*
 * Carries five notification switches as public ints, each reading 0 until a caller assigns it.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserPushSettingRequest extends BaseRequestParams {

    // 系统通知
    public int systemNotification;
    // 社交通知
    public int socialNotification;

    // 作品更新提醒
    public int workUpdateReminder;

    // 签到提醒
    public int signReminder;
    // 推送通知
    public int turnPushNotification;



}
