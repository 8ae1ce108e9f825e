/*
 * Serializable data for a personal home page header, kept in public fields that are read and
 * written directly, with no methods.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 个人首页头部信息
 */
public class UserPersonalHomeHeadBean implements Serializable{

    public String backgroundUrl;
    /**
     * The counts are ints that default to 0, while the Integer flags further down default to null
     * and throw NullPointerException if unboxed into an int.
     */
    public int fansNum;
    public int followNum;
    public String headimgurl;
    public int identity;
    public int isApprove;
    public int isVip;
    public String personalDes;
    public int totalCoinReward;
    public String userId;
    public String userName;
    public int vipRank;
    public String regChannelId;
    public String phone;

    //小说首页具备功能
    public Integer isPay; //管理员1 作家0
    public Integer isShow;//根据是否存在续费显示 1显示，0不显示

    /**
     * plusDueTime and premiumDueTime are separate strings, and nothing here relates them to isVip
     * or vipRank.
     */
    public String plusDueTime;
    public String premiumDueTime;


    public Integer isSubmitInset;//1是0否
    public Integer isSubmitAuthor;//1是0否

    public Integer isFeedBack;//1是反馈，0没有

}
