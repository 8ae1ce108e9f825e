/*
 * Plain data holder for one chapter as returned by the server. Its public snake_case fields mirror
 * the JSON keys listed in the field comment, and the previous and next chapters are held as small
 * nested objects. No logic is attached beyond toString, which prints only the identifying fields.
 */
package com.selnerex.panda.ui.readercore.bean;

import com.tellefen.model.common.BookInfoJavaBean;
import com.tellefen.model.reader.CpEntity;

public class ChapterBean {
    /**
     * book_id : xxxxxxxx
     * content_id : xxxxxxxxxxxxx
     * title : xxxxxxxxxxxxxxxxxxxxx
     * content : xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * sort : xx
     * local_chapter_index : 1
     * book_title : xxxxxxxxxx
     * price : 0
     * is_can_cache : 0
     * book_info : xxx
     * last_chapter : {"content_id":"xxxxxxxxxxxxxxxxxxxxx","title":"xxxxxxxxxxx","sort":"xx"}
     * next_chapter : {"content_id":"xxxxxxxxxxxxxxxxxxxxx","title":"xxxxxxxxxxx","sort":"xx"}
     * cp_info : xxxx
     */
    public String book_id;
    public String content_id;
    public String title;
    public String content;
    public String sort;
    public String local_chapter_index;
    public String book_title;
    /**
     * Unlike sort and local_chapter_index, which are held as strings, price and is_can_cache are
     * ints, so their JSON values must be numeric.
     */
    public int price;
    public int is_can_cache;
    public BookInfoJavaBean book_info;
    public LastChapterBean last_chapter;
    public NextChapterBean next_chapter;
    public CpEntity cp_info;


    /**
     * Leaves out content, price, the cache flag and the nested objects, so logging a chapter never
     * dumps its full text.
     */
    @Override
    public String toString() {
        return "ChapterBean{" +
                "book_id='" + book_id + '\'' +
                ", content_id='" + content_id + '\'' +
                ", title='" + title + '\'' +
                ", sort='" + sort + '\'' +
                ", book_title='" + book_title + '\'' +
                '}';
    }

    /**
     * Previous-chapter link, with the same three string fields as NextChapterBean but kept as a
     * separate type.
     */
    public static class LastChapterBean {
        /**
         * content_id : xxxxxxxxxxxxxxxxxxxxx
         * title : xxxxxxxxxxx
         * sort : xx
         */

        public String content_id;
        public String title;
        public String sort;

        @Override
        public String toString() {
            return "LastChapterBean{" +
                    "content_id='" + content_id + '\'' +
                    ", title='" + title + '\'' +
                    ", sort='" + sort + '\'' +
                    '}';
        }
    }

    /**
     * Next-chapter link, shaped like LastChapterBean.
     */
    public static class NextChapterBean {
        /**
         * content_id : xxxxxxxxxxxxxxxxxxxxx
         * title : xxxxxxxxxxx
         * sort : xx
         */

        public String content_id;
        public String title;
        public String sort;

        @Override
        public String toString() {
            return "NextChapterBean{" +
                    "content_id='" + content_id + '\'' +
                    ", title='" + title + '\'' +
                    ", sort='" + sort + '\'' +
                    '}';
        }
    }

}
