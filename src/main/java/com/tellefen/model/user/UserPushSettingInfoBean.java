/*
 * Serializable set of push notification switches for one user, each stored as a public int with no
 * range check.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserPushSettingInfoBean implements Serializable {
    public int id;
    public String userId;
    public int signReminder;
    public int readPageAlway;
    public int systemNotification;//系统
    public int workUpdateReminder;//关注
    public int socialNotification;//社交
    public int turnPushNotification;
    public int autoSubscribe;
}
