/*
 * Inset list item with like, reward and comment counts and two nested records for the book and the
 * user.
 */
package com.tellefen.model.libraries.bookdetails;

public class InsetListItemDto {

    public String insetTitle;
    /**
     * A String here, while GetDynamicListByTagBean keeps insetId as a long.
     */
    public String insetId;
    public String insetIntro;
    /**
     * Starts false for each new item until set.
     */
    public boolean isLike;
    public String authorName;
    public int bookId;
    public String roleName;
    public String roleLabel;
    public int userId;
    public int likeNum;
    public int rewardNum;
    public String insetUrl;
    public int commentNum;
    public BookInfoEntity bookInfo;
    public UserInfoEntity userInfo;


    /**
     * Non-static, so each instance keeps a reference to an enclosing InsetListItemDto and cannot
     * be created without one.
     */
    public class UserInfoEntity {

        public int userId;
        public String headimgurl;
        public String userName;

    }

    /**
     * Also non-static, with the same need for an enclosing instance.
     */
    public class BookInfoEntity {

        public int bookId;
        public String bookTitle;
        public String coverUrl;
        public String authorName;
        public String category_name_2;
        public int categoryId2;
        public int popularValue;

    }
}
