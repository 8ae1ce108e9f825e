/*
 * Declares the Retrofit endpoints that ArtistHttpClient calls through getHttpService. Each method
 * POSTs its bean as the request body and returns a Flowable of HttpResult. Paths under studio/
 * handle the inset posts themselves, insetcomment/ the comments and replies, and search/ the book
 * lookups. The type inside HttpResult is the shape the response data is read into; most endpoints
 * here leave it as Object.
 */
package com.tellefen.common.network.artist;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.artist.request.AritisPublishRequestBean;
import com.tellefen.common.network.artist.request.ArtistAddCommentBodyRequest;
import com.tellefen.common.network.artist.request.ArtistBodyRequest;
import com.tellefen.common.network.dynamic.request.DynamicCommentReplyRequestBean;
import com.tellefen.common.network.dynamic.request.DynamicLikeBodyRequest;
import com.tellefen.common.network.libraries.request.AritistDetailRequestBean;
import com.tellefen.common.network.user.request.UserBookSubsectionRequest;
import com.tellefen.common.network.user.request.UserWalletRecordRequestBean;
import com.tellefen.model.dynamic.DynamicCommentBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.dynamic.DynamicReplyBean;
import com.tellefen.model.user.UserCheckSearchBookInfoBean;
import com.tellefen.model.user.UserRelationBookListBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path lacks a leading slash, so Retrofit resolves it against the base URL's path instead of
 * the host root. The list and detail calls therefore hand their payload on untyped.
 * getCommentList, addArtistComment, getArtistReplyList, getRelationBookList and
 * checkSearchBookInfo are the only endpoints that declare a concrete model type. Changing a
 * generic here also changes what the matching client method's subscriber receives.
 */
public interface ArtistHttpService {


    /**
     * 获取首页推荐数据
     *
     * @param request
     */
    @POST("studio/getInsetList")
    public Flowable<HttpResult<Object>> getRecommendList(@Body ArtistBodyRequest request);

    /**
     * 获取首页已关注数据
     *
     * @param request
     */
    @POST("studio/getInsetAttentionList")
    public Flowable<HttpResult<Object>> getFollowList(@Body ArtistBodyRequest request);

    /**
     * 小作文点赞
     *
     * @param request
     */
    @POST("studio/addInsetlike")
    public Flowable<HttpResult<Object>> setLikeData(@Body ArtistBodyRequest request);

    /**
     * 查看小作文评论列表
     *
     * @param request
     */
    @POST("insetcomment/insetCommentList")
    public Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> getCommentList(@Body ArtistBodyRequest request);

    /**
     * 添加小作文评论
     *
     * @param requestBean
     */
    @POST("insetcomment/addInsetComment")
    public Flowable<HttpResult<DynamicCommentBean>> addArtistComment(@Body ArtistAddCommentBodyRequest requestBean);

    /**
     * 获取小作文评论回复列表
     *
     * @param requestBean
     */
    @POST("insetcomment/findInsetReplyComment")
    public Flowable<HttpResult<DynamicReplyBean>> getArtistReplyList(@Body DynamicCommentReplyRequestBean requestBean);

    /**
     * 删除小作文评论
     *
     * @param requestBean
     */
    @POST("insetcomment/deleteInsetComment")
    public Flowable<HttpResult<Object>> delArtistComment(@Body DynamicLikeBodyRequest requestBean);

    /**
     * 查看小作文详情
     *
     * @param requestBean
     */
    @POST("studio/insetDetails")
    public Flowable<HttpResult<Object>> getArtistDetails(@Body AritistDetailRequestBean requestBean);

    /**
     * 编辑小作文
     *
     * @param requestBean
     */
    @POST("studio/updateInsetInfo")
    public Flowable<HttpResult<Object>> editArtist(@Body AritisPublishRequestBean requestBean);

    /**
     * 发布小作文
     *
     * @param requestBean
     */
    @POST("studio/saveInsetInfo")
    public Flowable<HttpResult<Object>> publishArtist(@Body AritisPublishRequestBean requestBean);


    /**
     * 删除小作文详情
     *
     * @param requestBean
     */
    @POST("studio/deleteInsetInfo")
    public Flowable<HttpResult<Object>> delArtistDetails(@Body AritistDetailRequestBean requestBean);

    /**
     * 查询书列表
     *
     * @param requestBean
     */
    @POST("search/searchbook")
    public Flowable<HttpResult<List<UserRelationBookListBean>>> getRelationBookList(@Body UserWalletRecordRequestBean requestBean);

    /**
     * 查询书是否有权限
     *
     * @param requestBean
     */
    @POST("search/searchBookInfo")
    public Flowable<HttpResult<UserCheckSearchBookInfoBean>> checkSearchBookInfo(@Body UserBookSubsectionRequest requestBean);

}
