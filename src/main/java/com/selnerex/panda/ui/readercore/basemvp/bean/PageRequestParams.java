/*
 * Paging parameters for list requests: page starts at 1 and num defaults to 20.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

/**
 * 类描述：列表请求参数基类
 *
 */

public class PageRequestParams {
    public int page = 1;
    public int num = 20;
}
