/*
 * Paging request holder that defaults to page 1 with 20 items per page.
 */
package com.selnerex.panda.ui.readercore.param;

public class PageRequestParams {
    public int page = 1;
    public int num = 20;
}
