/*
 * Serializable wrapper for a book shown in a top slot on the shelf, with private fields behind
 * getters and setters. The nested AppBookBean holds the book's display data. The outer bean keeps
 * the slot's id, state, book id, creation time and recommendation text. isCheck records whether
 * the entry is selected.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserBookShelfTopBean implements Serializable {

    /**
     * appBook : {"bookId":"10621","bookIntro":"当当当当当","bookTitle":"打打","categoryId2":2,"plotlabel":"现代都市","popularValue":1,"totalLikeNum":0,"wordCount":43}
     * purseBalance : 0
     * coinBalance : 20
     * archBalance : 0
     * id : 1
     * state : 1
     * type : 1
     * classType : 1
     * bookId : 10621
     * createTime : 2019-04-27 14:19:39
     * recommendation : PHs
     */

    private AppBookBean appBook;
    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    private String state;
    private int id;
    /**
     * An int here, while AppBookBean.bookId is a String, so comparing the two needs a conversion.
     */
    private int bookId;
    private String createTime;
    private String recommendation;
    /**
     * Public and also exposed through isCheck() and setCheck(), so either path reads and writes
     * the same flag; it defaults to false.
     */
    public boolean isCheck = false;

    /**
     * Returns the nested bean as stored; it is null until setAppBook is called.
     */
    public AppBookBean getAppBook() {
        return appBook;
    }

    public void setAppBook(AppBookBean appBook) {
        this.appBook = appBook;
    }

    /**
     * Returns null until setState is called, since the field has no default.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when no book id has been set.
     */
    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Non-static inner class, so a new AppBookBean needs an enclosing UserBookShelfTopBean, as in
     * top.new AppBookBean(); its own bookId is a String.
     */
    public class AppBookBean implements Serializable{
        /**
         * bookId : 10621
         * bookIntro : 当当当当当
         * bookTitle : 打打
         * categoryId2 : 2
         * plotlabel : 现代都市
         * popularValue : 1
         * totalLikeNum : 0
         * wordCount : 43
         */

        private String authorName;
        private String bookId;
        private String bookIntro;
        private String bookTitle;
        /**
         * Named categoryId2; the bean stores no other category id.
         */
        private int categoryId2;
        private String coverUrl;
        private String plotlabel;
        /**
         * popularValue, totalLikeNum and wordCount are plain ints that default to 0 when unset.
         */
        private int popularValue;
        private int totalLikeNum;
        private int wordCount;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookIntro() {
            return bookIntro;
        }

        public void setBookIntro(String bookIntro) {
            this.bookIntro = bookIntro;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public void setBookTitle(String bookTitle) {
            this.bookTitle = bookTitle;
        }

        public int getCategoryId2() {
            return categoryId2;
        }

        public void setCategoryId2(int categoryId2) {
            this.categoryId2 = categoryId2;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPlotlabel() {
            return plotlabel;
        }

        public void setPlotlabel(String plotlabel) {
            this.plotlabel = plotlabel;
        }

        public int getPopularValue() {
            return popularValue;
        }

        public void setPopularValue(int popularValue) {
            this.popularValue = popularValue;
        }

        public int getTotalLikeNum() {
            return totalLikeNum;
        }

        public void setTotalLikeNum(int totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }
}
