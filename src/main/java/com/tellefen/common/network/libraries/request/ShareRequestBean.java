/*
 * contentId and type together select what booknest/contentShare shares.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class ShareRequestBean extends BaseRequestParams {

    public String contentId;
    public int type;//1 段评分享 2文章分享
}
