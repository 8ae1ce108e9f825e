/*
 * Serializable feedback entry: content, images, reply, times, a user id and a nested poster
 * summary.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserMyFeedBackBean implements Serializable {

    /**
     * {"feedbackContent":"hao hao kan","feedbackImages":"","replyContent":"","replyImages":"","modifyTime":"2019-12-05 15:06:38","createTime":"2019-12-05 15:06:38","convertCreatetime":"2019-12-05","userId":"","userInfo":{"userId":"","userName":"","headimgurl":""}}
     */

    public String feedbackContent; //反馈内容
    public String feedbackImages; //反馈图片
    public String replyContent; //评论内容
    public String replyImages; //评论图片
    public String modifyTime; //修改时间
    public String createTime; //创建时间
    public String convertCreatetime; // 修改创建时间
    public String userId; // 用户id
    public UserInfoBean userInfo;

    /**
     * Inside this class the name UserInfoBean means this non-static inner class, which shadows the
     * package's own UserInfoBean and needs an enclosing instance to create.
     */
    public class UserInfoBean implements Serializable {
        public String userId;
        public String userName; //用户名称
        public String headimgurl; // 用户头像
    }
}
