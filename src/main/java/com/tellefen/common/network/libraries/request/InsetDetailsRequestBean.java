/*
 * Paged body for the insetDetails call, scoped to one book by bookId.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class InsetDetailsRequestBean extends BaseRequestParams {


    public int pageNum;
    public int pageSize;

    public String bookId;



}
