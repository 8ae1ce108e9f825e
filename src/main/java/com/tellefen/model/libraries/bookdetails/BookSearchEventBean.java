/*
 * Serializable pair of search keyword and source. Both values are set together by the single
 * constructor, and there is no no-argument form.
 */
package com.tellefen.model.libraries.bookdetails;

import java.io.Serializable;

/**
 * @Description : 搜索关键词
 */
public class BookSearchEventBean implements Serializable {
    //搜索关键词
    public String searchKey;
    //搜索来源
    public String searchSource;

    /**
     * Assigns both values as given, with no null check; the public fields can still be changed
     * afterwards.
     */
    public BookSearchEventBean(String searchKey, String searchSource) {
        this.searchKey = searchKey;
        this.searchSource = searchSource;
    }
}
