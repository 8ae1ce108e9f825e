/*
 * Body for bookInfo/addBookLike, adding only the liked book's id to the base parameters.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class AddBookLikeRequstBean extends BaseRequestParams {


    public String bookId;

}
