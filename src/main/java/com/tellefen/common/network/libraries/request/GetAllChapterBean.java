/*
 * Request parameters: bookId is set directly as a public field, type only through its setter.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

/**
 * 取一本书全部章节目录的请求
 */
public class GetAllChapterBean extends BaseRequestParams {

    public String bookId;
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
