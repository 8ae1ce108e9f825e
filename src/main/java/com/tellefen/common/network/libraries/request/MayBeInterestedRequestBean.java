/*
 * Request body that pairs a category id with a book id, both held as strings.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class MayBeInterestedRequestBean extends BaseRequestParams {

    public String categoryId;
    public String bookId;
}
