/*
 * Declares the Retrofit endpoints that DynamicHttpClient calls. Each method sends its argument as
 * the POST body (@Body) to a relative path, which Retrofit resolves against the base URL of the
 * Retrofit instance that builds the proxy. Every call returns a Flowable of HttpResult, typed with
 * the payload it carries, or with Object for the write calls and the two user list calls. Most
 * methods share DynamicBodyRequest as their body, so which of its fields matter depends on the
 * endpoint. The paths fall under several server prefixes: userInfo, dynamicInfo, bookcomment,
 * booknest, reader and givereward.
 */
package com.tellefen.common.network.dynamic;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.dynamic.request.DynamicAddCommentBodyRequest;
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.dynamic.request.DynamicCommentReplyRequestBean;
import com.tellefen.common.network.dynamic.request.DynamicLikeBodyRequest;
import com.tellefen.common.network.dynamic.request.DynamicPublishRequestBean;
import com.tellefen.common.network.user.request.MainRewardBodyRequest;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.dynamic.DynamicReplyBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MainRewardBean;
import com.tellefen.model.home.MainRewardDialogBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * With Retrofit's RxJava 2 call adapter, each returned Flowable is cold: nothing is sent until it
 * is subscribed, and each new subscription sends a fresh HTTP request. DynamicHttpClient hands
 * each Flowable to toSubscribe once. None of the paths has a leading slash, so Retrofit appends
 * them to the base URL's path instead of replacing it. setCommentLikeData and delDynamicComment
 * share DynamicLikeBodyRequest even though they post to different prefixes.
 */
public interface DynamicHttpService {
    /**
     * 获取关注列表
     */
    @POST("userInfo/followlist")
    Flowable<HttpResult<Object>> getUserFollowList(@Body DynamicBodyRequest requestBean);
    /**
     * 获取粉丝列表
     */
    @POST("userInfo/fanslist")
    Flowable<HttpResult<Object>> getUserFansList(@Body DynamicBodyRequest requestBean);
    /**
     * 发布动态
     */
    @POST("dynamicInfo/saveDynamicInfo")
    Flowable<HttpResult<Object>> publishDynamic(@Body DynamicPublishRequestBean body);
    /**
     * 评论点赞请求
     * commentId *评论ID
     * type *点赞状态
     */
    @POST("booknest/addcommentlike")
    Flowable<HttpResult<Object>> setCommentLikeData(@Body DynamicLikeBodyRequest requestBean);
    /**
     * 删除评论
     */
    @POST("bookcomment/deleteBookComment")
    Flowable<HttpResult<Object>> delDynamicComment(@Body DynamicLikeBodyRequest requestBean);
    /**
     * 删除我的动态信息
     */
    @POST("dynamicInfo/delDynamicInfo")
    Flowable<HttpResult<Object>> delDynamicDetails(@Body DynamicBodyRequest requestBean);
    /**
     * 获取讨论信息
     */
    @POST("bookcomment/commentlists")
    Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> getCommentList(@Body DynamicBodyRequest requestBean);
    /**
     * 发布动态评论
     * dynamicId
     * content *评论内容
     * parentId ** 非必填 非子评论可不传
     */
    @POST("reader/addComments")
    Flowable<HttpResult<DynamicCommentBean>> addDynamicComment(@Body DynamicAddCommentBodyRequest requestBean);
    /**
     * 获取书库书评
     */
    @POST("bookcomment/commentBooklists")
    Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> getBookCommentList(@Body DynamicBodyRequest requestBean);
    /**
     * 打赏点赞请求
     */
    @POST("givereward/addRewardLike")
    Flowable<HttpResult<Object>> setRewardLikeData(@Body DynamicLikeBodyRequest requestBean);
    /**
     * 动态点赞请求
     */
    @POST("dynamicInfo/addDynamicLike")
    Flowable<HttpResult<Object>> setLikeData(@Body DynamicBodyRequest requestBean);
    /**
     * 动态详情内容
     */
    @POST("dynamicInfo/dynamicDetails")
    Flowable<HttpResult<DynamicRecommendBean>> getDynamicDetails(@Body DynamicBodyRequest requestBean);
    /**
     * 通过评论父id获取回复评论列表
     */
    @POST("bookcomment/findReplyComment")
    Flowable<HttpResult<DynamicReplyBean>> getDynamicReplyList(@Body DynamicCommentReplyRequestBean requestBean);
    /**
     *推荐数据
     */
    @POST("dynamicInfo/dynamicInfoList")
    Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> getRecommendList(@Body DynamicBodyRequest requestBean);
    /**
     *推荐数据（新接口）
     */
    @POST("dynamicInfo/recommendList")
    Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> getNewRecommendList(@Body DynamicBodyRequest requestBean);
    /**
     * 关注页数据
     */
    @POST("dynamicInfo/dynamicAttentionList")
    Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> getFollowList(@Body DynamicBodyRequest requestBean);
    /**
     * 关注页数据（新接口）
     */
    @POST("dynamicInfo/followList")
    Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> getNewFollowList(@Body DynamicBodyRequest requestBean);
    /**
     * 获取打赏记录
     */
    @POST("givereward/getClassRewardCount")
    Flowable<HttpResult<MainListDataBean<MainRewardBean>>> getRewardList(@Body MainRewardBodyRequest requestBean);
    /**
     * 打赏页面数据获取
     */
    @POST("givereward/getAllGiveReward")
    Flowable<HttpResult<MainListDataBean<MainRewardDialogBean>>> getRewardDialogData(@Body DynamicBodyRequest requestBean);
}
