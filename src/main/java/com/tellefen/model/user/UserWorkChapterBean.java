/*
 * Serializable volume of workshop chapters that holds checked and draft chapter lists of the same
 * inner type.
 */
package com.tellefen.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * 我的工作室章节
 */
public class UserWorkChapterBean implements Serializable{

    public int volumeId;
    public String volumeTitle;
    public List<ChapterCheckListBean> chapterCheckList;
    public List<ChapterCheckListBean> chapterDraftList;

    /**
     * Non-static inner class: each instance needs an enclosing UserWorkChapterBean, and
     * serializing one also writes that outer bean.
     */
    public class ChapterCheckListBean implements Serializable{
        /**
         * id is a String here, and the volumeId below repeats the outer bean's value with no code
         * keeping the two equal.
         */
        public String id;
        public String contentId;
        public int contentType;
        public int volumeId;
        public String volumeTitle;
        public int isFree;
        public String editTime;
        public String title;
        public int wordsCount;
        public Integer state; //用户端
    }
}
