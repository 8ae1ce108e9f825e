/*
 * Body for booknest/addcommentlike; the same endpoint both adds and removes a like, chosen by
 * type.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class ReaderBookGiveLikeRequestBean  extends BaseRequestParams {

//    commentId：段评评论id
//    type：1为取消点赞 2为点赞

    public int type;
    public int commentId;
}
