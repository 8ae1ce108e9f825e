/*
 * Holds a chapter's work info and rights-holder info, reached as result.data.bookInfo and
 * result.data.cpInfo. Any level of that chain may be null.
 */
package com.tellefen.model.reader;

import com.tellefen.model.common.BookInfoJavaBean;

import java.io.Serializable;

/**
 * 章节内容信息：作品信息与版权方信息
 */
public class ReaderChapterContentInfoBean implements Serializable {
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public DataBean data;
    }

    public static class DataBean implements Serializable {
        public BookInfoJavaBean bookInfo; //作品信息
        public CpEntity cpInfo; //版权方信息
    }
}
