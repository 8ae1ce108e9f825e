/*
 * Body for reader/chapterList: a sort mode and the book id, sent with the base parameters.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class ChapterByListRequestBean extends BaseRequestParams {


    /**
     * 排序字段（1按创建时间排序 2按章节序号排序，默认1）
     */
    public int orderBy;


    /**
     * 书Id
     */
    public String book_id;




}
