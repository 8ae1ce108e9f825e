/*
 * Serializable record of one reward entry with public fields. The giving user's avatar and name
 * are nested in GiveUserInfoBean, so the whole entry serializes as one object.
 */
package com.tellefen.model.home;

import java.io.Serializable;

public class MainRewardBean implements Serializable {

    public String gainUserName;
    public int rewardId;
    /**
     * 赠送用户id
     */
    public String giveUserId;
    /**
     * 赠送数量
     */
    public int giveNum;
    public String createTime;
    public String userId;
    public int totalLikeNum;
    public String propName;
    public GiveUserInfoBean giveUserInfo;
    /**
     * 是否点赞了
     */
    public int isLike;

    /**
     * Must be Serializable too, or serializing an outer bean with a non-null giveUserInfo throws
     * NotSerializableException.
     */
    public static class GiveUserInfoBean implements Serializable {
        public String headimgurl;
        /**
         * 用户名称
         */
        public String userName;
    }
}
