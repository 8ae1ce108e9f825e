/*
 * Response shape for a posted comment: result wraps a status with code and msg, and the saved
 * comment's data. The data repeats comment fields also found in ReadBookCommentBean, such as
 * parentId, firstParentId, paragraphIndex and the like and reply counts.
 */
package com.tellefen.common.network.libraries.request;

public class AddComments {


    public ResultBean result;

    public static class ResultBean {

        public StatusBean status;
        public DataBean data;

        /**
         * Nested classes are static, so a mapper can create each one without an enclosing
         * instance.
         */
        public static class StatusBean {

            public int code;
            public String msg;
        }

        public static class DataBean {
            public int isPithy;
            public int state;
            public int id;
            public int paragraphIndex;
            public int commentType;
            public int parentId;
            public int firstParentId;

            public String userId;
            public String bookId;
            public String contentId;
            public String paragraph;
            public String channelId;
            public String appVersion;
            public String firstParentUserId;
            public String content;

            public int totalLikeNum;
            public int totalCommentNum;
        }
    }
}
