/*
 * Wraps a list of SourceBean author entries. Each entry holds profile fields and counts, and
 * userId is a nullable Integer.
 */
package com.tellefen.model.libraries.bookdetails;

import java.util.List;

public class AuthorRecommendInfoBean {
    public List<SourceBean> source;


    public static class SourceBean {

        public String headimgurl;
        public int totalCoinReward;
        public int fansNum;
        public int isApprove;
        public int identity;
        public String userName;
        public Integer userId;
        public int realFansNum;
        public String bookTitle;

        /**
         * Defaults to 0 for each entry until set.
         */
        public int postion;
    }
}
