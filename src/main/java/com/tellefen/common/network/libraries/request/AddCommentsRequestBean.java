/*
 * Body sent to reader/addComments. Several field names are snake_case (parent_id, content_id,
 * paragraph_index), and isPithy is a String here.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class AddCommentsRequestBean extends BaseRequestParams {
    public int commentType;
    public String parent_id;
    public String content_id;
    public String bookId;
    public String content;
    public String paragraph;
    public String paragraph_index;
    public String dynamicId;
    public String isPithy;
}
