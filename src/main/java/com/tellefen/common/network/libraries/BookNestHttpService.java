/*
 * Declares the library, reader and comment HTTP endpoints as a Retrofit interface. Every method is
 * a POST whose single @Body argument becomes the request body, and each reply arrives as a
 * Flowable of HttpResult. The request beans in this package extend BaseRequestParams, so its
 * shared fields go out with each of them; getRoleName posts a raw Map instead. Many endpoints
 * declare HttpResult<Object>, which leaves the caller to convert the payload. chapterByList,
 * getInsetList, paragraphList, findReplyComment and contentShare return typed models. No request
 * is sent until the returned Flowable is subscribed.
 */
package com.tellefen.common.network.libraries;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean;
import com.tellefen.common.network.libraries.request.AddCommentsRequestBean;
import com.tellefen.common.network.libraries.request.AddBookLikeRequstBean;
import com.tellefen.common.network.libraries.request.BookDetailCancelRequestBean;
import com.tellefen.common.network.libraries.request.BookDetailRequestBean;
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean;
import com.tellefen.common.network.libraries.request.ChapterByListRequestBean;
import com.tellefen.common.network.libraries.request.FindReplyCommentBean;
import com.tellefen.common.network.libraries.request.FindReplyCommentRequestBean;
import com.tellefen.common.network.libraries.request.GetAssignBannersBean;
import com.tellefen.common.network.libraries.request.GetCategoryBookListRequestBean;
import com.tellefen.common.network.libraries.request.GetDynamicListByTagRuestBean;
import com.tellefen.common.network.libraries.request.InsetDetailsRequestBean;
import com.tellefen.common.network.libraries.request.InsetRecommendInfoRequstBean;
import com.tellefen.common.network.libraries.request.PagingDataBaseBean;
import com.tellefen.common.network.libraries.request.ReadBookCommentBean;
import com.tellefen.common.network.libraries.request.ReaderBookGiveLikeRequestBean;
import com.tellefen.common.network.libraries.request.ShareRequestBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.libraries.bookdetails.ChapterByListSuccessBean;
import com.tellefen.model.libraries.bookdetails.InsetListItemDto;
import com.tellefen.model.libraries.bookdetails.InsetListItemVo;
import com.tellefen.model.libraries.bookdetails.ShareBean;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, and each relative path resolves against the base
 * URL of the Retrofit instance that creates it.
 */
public interface BookNestHttpService {

    /**
     * 获取所有的分类
     */
    @POST("bookCategory/categoryList")
    Flowable<HttpResult<Object>> getAllCategory(@Body BaseRequestParams bookStoreRequestBean);


    /***
     * 章节列表
     * */
    @POST("reader/chapterList")
    Flowable<HttpResult<List<ChapterByListSuccessBean>>> chapterByList(@Body ChapterByListRequestBean chapterByListRequestBea);

    /**
     * Sends only the inherited base parameters, because the body is a plain BaseRequestParams.
     */
    @POST("bookwriter/getHotTags")
    Flowable<HttpResult<Object>> getHotTags(@Body BaseRequestParams bookStoreRequestBean);


    /**
     * 书籍详情
     */
    @POST("bookInfo/bookDetails")
    Flowable<HttpResult<Object>> getBookDetails(@Body BookDetailRequestBean bookDetailRequestBean);


    /**
     * 获取作者信息
     */
    @POST("bookInfo/getAuthorInfoById")
    Flowable<HttpResult<Object>> getAuthorInfoById(@Body BaseRequestParams authorInfoRequestBean);


    /**
     * Shares PagingDataBaseBean with getBookRecommendPage but posts to bookrecommend rather than
     * booknest; preferenceId goes out as 0 unless the caller sets it.
     */
    @POST("bookrecommend/selectBookRecommendPage")
    Flowable<HttpResult<Object>> getOrangeGirlRecommend(@Body PagingDataBaseBean bookStoreRequestBean);


    /**
     * 精选推荐
     */
    @POST("bookrecommend/selectBookRecommendChange")
    Flowable<HttpResult<Object>> getChoiceBookRecommend(@Body BookDetailCancelRequestBean cancelRequestBean);

    /**
     * 获取小说的相关角色
     */
    @POST("bookInfo/getRoleNameByBookId")
    Flowable<HttpResult<List<String>>> getRoleName(@Body Map map);

    /**
     * Every filter in GetCategoryBookListRequestBean is a nullable Integer, so a caller can leave
     * any of them unset; only pageNum and pageSize are primitives.
     */
    @POST("booknest/getCategoryBookList")
    Flowable<HttpResult<Object>> getCategoryBookList(@Body GetCategoryBookListRequestBean bookListRequestBea);

    /**
     * Uses the same body class as getOrangeGirlRecommend but posts to the booknest recommendation
     * page.
     */
    @POST("booknest/getBookRecommendPage")
    Flowable<HttpResult<Object>> getBookRecommendPage(@Body PagingDataBaseBean bookStoreRequestBean);

    /**
     * 插画列表
     */
    @POST("bookInfo/insetDetails")
    Flowable<HttpResult<List<InsetListItemDto>>> getInsetList(@Body InsetListItemVo bookStoreRequestBean);

    /**
     * Posts to the same path as getInsetList, but with a paged, book-scoped body and an untyped
     * result.
     */
    @POST("bookInfo/insetDetails")
    Flowable<HttpResult<Object>> insetDetails(@Body InsetDetailsRequestBean bookStoreRequestBean);

    /**
     * positionType in the body picks which banner slot is fetched.
     */
    @POST("booknest/getAssignBanners")
    Flowable<HttpResult<Object>> getAssignBanners(@Body GetAssignBannersBean bookStoreRequestBean);



    /**
     * InsetRecommendInfoRequstBean asks for 4 items per page unless pageSize is changed.
     */
    @POST("booknest/getInsetRecommendInfo")
    Flowable<HttpResult<Object>> getInsetRecommendInfo(@Body InsetRecommendInfoRequstBean bookStoreRequestBean);


    /**
     * Adding a book sends AddBookCaseRequestBean with just bookId, while removing one below uses a
     * different body class.
     */
    @POST("reader/addBookCase")
    Flowable<HttpResult<Object>> addBookCase(@Body AddBookCaseRequestBean bookStoreRequestBean);


    /**
     * Takes the same BookDetailCancelRequestBean as getChoiceBookRecommend.
     */
    @POST("reader/delBookCase")
    Flowable<HttpResult<Object>> delBookCase(@Body BookDetailCancelRequestBean bookStoreRequestBean);


    /**
     * Likes a whole book; likes on paragraph comments go through addCommentLike instead.
     */
    @POST("bookInfo/addBookLike")
    Flowable<HttpResult<Object>> addBookLike(@Body AddBookLikeRequstBean bookStoreRequestBean);


    /**
     * The tag body defaults to a page size of 4.
     */
    @POST("booknest/getDynamicListByTag")
    Flowable<HttpResult<Object>> getDynamicListByTag(@Body GetDynamicListByTagRuestBean getDynamicListByTagRuestBean);

    /**
     * 听列表中的段评列表
     */
    @POST("bookcomment/list")
    Flowable<HttpResult<List<ReadBookCommentBean>>> listenAiParagraphList(@Body DynamicBodyRequest listCommentBean);

    /**
     * 段评列表
     */
    @POST("bookcomment/commentlists")
    Flowable<HttpResult<MainListDataBean<ReadBookCommentBean>>> paragraphList(@Body DynamicBodyRequest listCommentBean);

    /***
     * 段评点赞
     * */
    @POST("booknest/addcommentlike")
    Flowable<HttpResult<Object>> addCommentLike(@Body ReaderBookGiveLikeRequestBean readBookGiveLikeRequestBean);

    /**
     * 发表段评或回复
     */
    @POST("reader/addComments")
    Flowable<HttpResult<Object>> addComments(@Body AddCommentsRequestBean addCommentsRequestBean);


    /**
     * Posts a comment built as BookDuanReviewRequestBean, whose fields are camelCase, unlike the
     * snake_case ones sent by addComments.
     */
    @POST("reader/saveParagraph")
    Flowable<HttpResult<Object>> saveParagraph(@Body BookDuanReviewRequestBean bookDuanReviewRequestBean);


    /**
     * Returns one page of replies to parentId, as rows of ReadBookCommentBean with paging
     * counters.
     */
    @POST("bookcomment/findReplyComment")
    Flowable<HttpResult<FindReplyCommentBean>> findReplyComment(@Body FindReplyCommentRequestBean findReplyCommentRequestBean);


    /**
     * Unlike most calls here, the share result is typed, as ShareBean.
     */
    @POST("booknest/contentShare")
    Flowable<HttpResult<ShareBean>> contentShare(@Body ShareRequestBean shareRequestBean);

}
