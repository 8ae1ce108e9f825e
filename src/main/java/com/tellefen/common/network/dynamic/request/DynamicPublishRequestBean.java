/*
 * Public-field bean for publishing a dynamic: its text, picture URL, type and book id.
 */
package com.tellefen.common.network.dynamic.request;

import com.selnerex.config.base.BaseRequestParams;

public class DynamicPublishRequestBean extends BaseRequestParams {

    public String dynamicText;
    public String pictureUrl;
    public int type;

    public String bookId;
}
