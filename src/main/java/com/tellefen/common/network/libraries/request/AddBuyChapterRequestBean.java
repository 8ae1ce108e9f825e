/*
 * Chapter-caching request: buyType sets how many chapters to cache, alongside a content id and a
 * book id.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class AddBuyChapterRequestBean extends BaseRequestParams {

    /**
     * 缓存类型（1缓存本章，2缓存10章，3全本缓存）
    */
    public int buyType;

    public String contentId;
    public String bookId;
}
