/*
 * Request parameters for fetching a book's chapter information, carrying a book ID and a sort
 * value as strings on top of the shared base request parameters.
 */
package com.selnerex.panda.ui.readercore.basemvp.requst;

import com.selnerex.config.base.BaseRequestParams;

public class ReaderCoreBookChapterInfoRequest extends BaseRequestParams {

    /**
     * 作品ID
     */
    private String book_id;

    /**
     * 排序
     */
    private String sort;

    public String getBook_id() {
        return book_id;
    }

    public String getSort() {
        return sort;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
