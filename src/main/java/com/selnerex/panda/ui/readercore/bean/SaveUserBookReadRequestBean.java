/*
 * Request parameters for saving a user's reading record of a book: book and content IDs, a
 * position, a read type and a time value, plus two public integer flags.
 */
package com.selnerex.panda.ui.readercore.bean;

import com.selnerex.config.base.BaseRequestParams;

public class SaveUserBookReadRequestBean extends BaseRequestParams {
    /**
     * These two flags are written directly rather than through accessors, and they stay 0 unless
     * set.
     */
    public int is_first;
    public int is_over;
    private String bookId;
    private String contentId;
    private int position;
    private int read_type;
    private long time;

    public String getBookId() {
        return bookId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getPosition() {
        return position;
    }

    public int getRead_type() {
        return read_type;
    }

    public long getTime() {
        return time;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRead_type(int read_type) {
        this.read_type = read_type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
