/*
 * Chapter-content request that carries the chapter id, its sort number as a string, and the book
 * id.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class ReaderCoreChapterContentRequest extends BaseRequestParams {


    /**
     * 章节id
     */
    public  String contentId;
    /**
     * 章节序号
     */
    public  String sort;
    public  String book_id;

}
