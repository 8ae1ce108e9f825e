package com.tellefen.model.user;

import java.io.Serializable;

public class UserGetAssignOpenRecommendBean implements Serializable {

    /**
     * {"jumpName":"","imgUrl":"","info":"通知系统","jumpUrl":"","jumpId":0,"id":12}
     */
    public int id; //跳转id
    public String imgUrl; //跳转icon
    public String info; //跳转说明
    /**
     * jumpName is a String although its comment lists numeric codes 0 to 3, so compare it as text.
     */
    public String jumpName; //跳转名称 0表示书籍 1表示活动 2表示公告 3表示个人主页
    public String jumpUrl; //跳转地址
    public int jumpId; //跳转id
}
