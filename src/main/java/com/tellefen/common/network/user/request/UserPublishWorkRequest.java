/*
 * Collects the details of a work to publish: title, introduction, cover url, category id, plot
 * label, book state and a review book id. Most fields are private with accessors. bookState is
 * public and has no accessors, so it is set by direct assignment.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserPublishWorkRequest extends BaseRequestParams {

    private String bookTitle,bookIntro,coverUrl;//书籍名称 // 书籍介绍 // 封面地址
    private int categoryId;//作品类型ID
    /**
     * The plot label is a single String, so any set of labels is carried within this one value.
     */
    private String plotlabel;//情节标签
    public int bookState;

    /**
     * The review book id stays null until setCheckBookId is called.
     */
    private String checkBookId;

    public String getBookIntro() {
        return bookIntro;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCheckBookId() {
        return checkBookId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPlotlabel() {
        return plotlabel;
    }

    public void setBookIntro(String bookIntro) {
        this.bookIntro = bookIntro;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheckBookId(String checkBookId) {
        this.checkBookId = checkBookId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setPlotlabel(String plotlabel) {
        this.plotlabel = plotlabel;
    }
}
