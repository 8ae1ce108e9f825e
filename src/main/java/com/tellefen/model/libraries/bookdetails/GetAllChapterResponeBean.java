package com.tellefen.model.libraries.bookdetails;

import java.util.List;

public class GetAllChapterResponeBean {

    public ResultBean result;


    public static class ResultBean {
        /**
         * Null until set; an empty response and a missing list look different to callers.
         */
        public List<DataBean> data;


        public static class DataBean {

            public int contentId;
            public int sort;
            public String title;
            public int is_can_cache;
            public CpInfoBean cp_info;
            public BookInfoBean book_info;

            /**
             * Repeats only the chapter's four basic fields, not cp_info, book_info or a further
             * next_chapter, so it cannot chain beyond one step.
             */
            public NextChapterBean next_chapter;

            public static class NextChapterBean {
                public int contentId;
                public int sort;
                public String title;
                public int is_can_cache;

            }

            public static class CpInfoBean {

                public String book_title;
                public String origin_company;
                public String target_company;
                public String author;
                public String shelves_time;
            }

            public static class BookInfoBean {

                /**
                 * An int here, while several other beans in this package keep bookId as a String,
                 * so values need converting between them.
                 */
                public int bookId;
                public String bookTitle;
                public int categoryId1;
                public int categoryId2;
                public String coverUrl;
                public int isContract;
                public int chapterCount;
                public String createTime;
                public int channelId;
                public int lastChapterId;
                public String lastChapterTitle;
                public String lastChapterTime;
                public int writingProcess;
                public int totalCollectNum;
                public int totalLikeNum;
                public int totalRewardNum;
                public int payNChapter;
                public String plotlabel;
                public String bookIntro;
                public String authorName;
                public int kWordPrice;
                public int wordCount;
                public int easyCommentNum;
                public int pithyCommentNum;
                public int popularValue;
                public int isOnline;
                public int userId;
                /**
                 * The two category classes have identical fields but are separate types, so a
                 * value of one cannot be assigned to a field of the other.
                 */
                public CategoryId2InfoBean category_id_2_info;
                public CategoryId1InfoBean category_id_1_info;

                public static class CategoryId2InfoBean {

                    public String name;
                    public int site;
                    public int categoryId;
                    public int parentId;
                }

                public static class CategoryId1InfoBean {

                    public String name;
                    public int site;
                    public int categoryId;
                    public int parentId;
                }
            }
        }
    }
}
