/*
 * Holds the old feedback conversation as a flat list of rows. Each row's type decides whether it
 * is a date line, a service reply or the user's own message.
 */
package com.tellefen.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版我的反馈：按对话排列的行
 */
public class UserMyFeedBackOldBean implements Serializable {
    public List<ListBean> list;

    /**
     * The fields are private with getters only, and nothing in the class ever writes them.
     */
    public static class ListBean implements Serializable {
        private int type; //0 日期行，1 客服回复，其他为用户的反馈
        private String date; //日期
        private String content; //文字内容
        private String imageUrl; //图片地址，可为空

        public int getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
