/*
 * Request body that names a chapter by its content id, book id and chapter index.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class ParagraphChapterNumRequestBean extends BaseRequestParams {


    public String contentId;
    public String  bookId;
    public  int chapterIndex;
}
