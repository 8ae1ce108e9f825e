/*
 * Body for reader/addBookCase: the inherited base parameters plus the book id.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class AddBookCaseRequestBean extends BaseRequestParams {


    public String bookId;

}
