/*
 * One comment or reply as the server returns it. It is the row type of the paragraph-comment lists
 * and of FindReplyCommentBean. parentId and firstParentId refer to other comments by their int id,
 * and label marks the author's role.
 */
package com.tellefen.common.network.libraries.request;

import java.util.List;

public class ReadBookCommentBean {

    public int id;
    public int paragraphIndex;
    public int commentType;
    public int commentVipType;
    public int isReply;
    public int replyId;
    public int isPithy;
    public int appId;
    public UserInfoBean userInfo;

    public String paragraph;
    public String appVersion;
    public String userId;
    public String bookId;
    public String contentId;
    public String channelId;
    public String content;
    public String convertCreatetime;

    public int  state;
    public int parentId;
    public String parentUserId;
    public String parentUserName;
    public int  replyCommentType;
    public String firstParentUserId;
    public int  firstParentId;

    public String createtime;
    public String edittime;

    public int totalCommentNum;
    public int totalLikeNum;
    public int isLike;
    /**
     * Replies nest through this list of the same class, so a thread can form a tree of any depth.
     */
    public List<ReadBookCommentBean> children;

    public int label;//标签类型  1 管理员 2 签约作者

    public int isMore;
    public String encodeContent;



    /**
     * Details of the comment's author: id, name, avatar URL, vip rank and identity.
     */
    public class UserInfoBean {

        public String userId;
        public String userName;
        public String headimgurl;
        public int vipRank;
        public int identity;
    }
}
