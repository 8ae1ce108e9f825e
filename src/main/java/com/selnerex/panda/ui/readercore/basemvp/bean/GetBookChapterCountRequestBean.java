/*
 * Adds only the public book_id field to the shared parameters of BaseRequestParams.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import com.selnerex.config.base.BaseRequestParams;

/**
 * Request for the number of chapters of a book.
 */
public class GetBookChapterCountRequestBean extends BaseRequestParams {
    public String book_id;
}
