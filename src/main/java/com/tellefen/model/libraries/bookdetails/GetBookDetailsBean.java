/*
 * Serializable book-detail response with bookInfo and cpInfo. The nested classes are non-static,
 * so each instance holds a hidden reference to an enclosing instance. Serializing one also
 * serializes that outer object, which is why each enclosing class must be Serializable as well.
 */
package com.tellefen.model.libraries.bookdetails;

import java.io.Serializable;

public class GetBookDetailsBean implements Serializable {

    public BookInfoBean bookInfo;

    public CpInfoBean cpInfo;

    /**
     * Declared without static, so creating one needs an existing GetBookDetailsBean, as in
     * outer.new CpInfoBean().
     */
    public class CpInfoBean implements Serializable {

        public int channelId;
        public String channelName;
        public String companyName;
        public int companyType;

    }

    public class BookInfoBean implements Serializable {

        public int isCollect;
        public String plotlabel;
        public String authorName;
        public int chapterCount;
        public String bookIntro;
        public String lastChapterTitle;
        public int writingProcess;
        public CategoryBean category;
        public String bookTitle;
        public int isContract;
        public int read_chapter;
        public int categoryId1;
        /**
         * A String here, while GetAllChapterResponeBean keeps lastChapterId as an int.
         */
        public String lastChapterId;
        public String coverUrl;
        public int kWordPrice;
        public int wordCount;
        public int categoryId2;
        public int isFree;
        public int channelId;
        public String createTime;
        public String bookId;
        public int isOnline;
        public String lastChapterTime;
        public int isLike;
        public String userId;
        /**
         * Boxed Integer, so it can be null when the value is absent, unlike the int counters.
         */
        public Integer totalLikeNum;
        public int payNChapter;

        /**
         * Also non-static, so it needs a BookInfoBean instance to be created.
         */
        public class CategoryBean implements Serializable {

            public int categoryId;
            public String name;
            public int site;

        }
    }
}
