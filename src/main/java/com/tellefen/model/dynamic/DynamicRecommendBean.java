/*
 * Carries one feed item as public fields: author profile, text, counts, state, picture url and
 * image size, a short comment list, and book data. Three non-static inner classes hold the nested
 * pieces; nothing here converts or checks values.
 */
package com.tellefen.model.dynamic;

import com.tellefen.model.bookstore.BookStoreCategoryBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;

import java.io.Serializable;
import java.util.List;

/**动态推荐实体***/
public class DynamicRecommendBean implements Serializable {


    public UserPersonalHomeHeadBean catUser;
    public String dynamicId ;
    public String userId ;
    public String dynamicText ;
    public int isTop ;
    public int rewardNum ;
    public int pos;
    /**
     * 1：首次刷新 2：二次刷新
     */
    public int refreshType ;
    public int likeNum ;
    public int commentNum ;
    public String createTime ;
    public String updateTime ;
    public int isLike ;
    public int state ;//-2 审核中；1 编辑状态；2发布
    public String pictureUrl ;
    public String editAccountName ;
    public String convertCreatetime ;
    /**
     * Its type is the inner class imageSize declared just below, written with full qualification.
     * Width and height read 0 until set.
     */
    public com.tellefen.model.dynamic.DynamicRecommendBean.imageSize imageSize ;
    public class imageSize implements Serializable {
        public int width;
        public int height;
    }
    public List<DynamicRecommendBean.CommentListBean> commentList;
    /**
     * CommentListBean and AppBookBean are non-static inner classes, so each instance needs an
     * enclosing DynamicRecommendBean to be created.
     */
    public class CommentListBean implements Serializable {
        public String userId;
        public String userName;
        public String content;
    }

    public class AppBookBean implements Serializable {
        public String bookTitle;
        public String bookId;
        public String coverUrl;
        public String authorName;
        public String bookIntro;
        public BookStoreCategoryBean category;
    }
    public String bookTitle;
    public String authorName;
    public String bookId;
    /**
     * Book data appears both in the top-level bookTitle, authorName and bookId and inside appBook,
     * and nothing here keeps the two in step.
     */
    public AppBookBean appBook;
}
