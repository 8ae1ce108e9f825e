/*
 * Serializable reading-history entry with a read time, a selection flag and a nested book summary.
 * Its fields are public and also have getters and setters, so both routes reach the same storage.
 */
package com.tellefen.model.user;

import com.tellefen.model.bookstore.BookStoreCategoryBean;

import java.io.Serializable;

/**
 * 阅读记录
 */
public class UserReadRecordBean implements Serializable {

    public AppBookBean appBook;
    /**
     * isCheck is exposed as isCheck() and setCheck(), so by bean naming the property is called
     * check.
     */
    public boolean isCheck;
    public int id;
    public String readTime;

    /**
     * This bookId and AppBookBean.bookId are separate fields, and nothing copies one into the
     * other.
     */
    public String bookId;

    /**
     * cOrder and contentId have no accessors and are reached only as public fields.
     */
    public int cOrder;
    public String contentId;

    public AppBookBean getAppBook() {
        return appBook;
    }

    public String getBookId() {
        return bookId;
    }

    public int getId() {
        return id;
    }

    public String getReadTime() {
        return readTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAppBook(AppBookBean appBook) {
        this.appBook = appBook;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    /**
     * Non-static inner class. It needs an enclosing UserReadRecordBean, and is serialized along
     * with the outer bean.
     */
    public class AppBookBean implements Serializable {
        public String userId;
        public String bookId;
        public int wordCount;
        public int isFree;
        public int readChapter;
        public int isCollect;

        public String authorName;
        public String bookTitle;

        public String coverUrl;
        /**
         * If category is non-null, Java serialization of this bean also needs
         * BookStoreCategoryBean to be Serializable, or writing it throws NotSerializableException.
         */
        public BookStoreCategoryBean category;

    }
}
