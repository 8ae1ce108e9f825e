/*
 * Holds book details as public boxed fields, with defaults of null, 0 or an empty string depending
 * on the field. Two private fields, book_title and writing_process, take priority in the getters:
 * getTitle and getProcess return them when they are non-empty and fall back to the public
 * bookTitle and writingProcess otherwise.
 */
package com.tellefen.model.common;

import android.text.TextUtils;

import com.tellefen.model.reader.ChapterContentBean;

public class BookInfoJavaBean {
    private String book_title = null;
    /**
     * userId
     */
    public String userId = null;
    /**
     * 站点Id
     */
    public Integer site = null;
    private String writing_process = null;
    public String authorName = null;
    public Integer writingProcess = 0;
    public Integer chapterCount = 0;

    public String bookId = null;
    public String bookTitle = null;
    public String createTime = null;
    public String bookIntro = "";
    public String bookName = "";
    public String coverUrl = "";
    public ChapterContentBean.BookScore bookScore = null;
    public ChapterContentBean.Category category = null;
    public Integer categoryId1 = null;
    public Integer categoryId2 = null;
    public Integer channelId = 0;
    public Integer cpBookId = null;
    public Integer editAdminId = null;
    public String editAdminName = "";
    public String editTime = "";
    public Integer isCollect = 0;
    public Integer isContainContent = null;
    public Integer isContract = null;
    public Integer isDelete = null;
    public Integer isFree = null;
    public Integer isLike = null;
    public Integer isOnline = null;
    public Integer isUpdate = null;
    public Integer isSole = null;
    public Integer kwordPrice = null;
    public String lastChapterId = "";
    public Integer lastChapterOrder = null;
    public String lastChapterTime = "";
    public String lastChapterTitle = "";
    public Integer payNChapter = null;
    public String plotlabel = "";
    public Integer readChapter = null;
    public String readTime = "";
    public String score = "";
    public Integer totalLikeNum = null;
    public String contentId = "";
    public Integer wordCount = null;


    /**
     * Returns writing_process when it has text. Otherwise it returns writingProcess as text: with
     * writing_process null and writingProcess 2, the result is "2". In that fallback case
     * writingProcess must not be null, since it is dereferenced.
     */
    public String getProcess() {
        if (TextUtils.isEmpty(writing_process)) {
            return writingProcess.toString();
        }
        return writing_process;
    }

    /**
     * Returns book_title when it is non-empty, else bookTitle. bookTitle defaults to null, so the
     * result can be null when neither is set.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(book_title)) {
            return bookTitle;
        }
        return book_title;
    }
}
