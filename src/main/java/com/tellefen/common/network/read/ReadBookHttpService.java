/*
 * Declares the Retrofit POST endpoints used by ReadBookHttpClient. Each serializes its single
 * @Body argument and emits the response as a Flowable of HttpResult around the typed payload.
 */
package com.tellefen.common.network.read;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.libraries.request.BookDetailRequestBean;
import com.tellefen.common.network.libraries.request.BookIndependentRecommendRequestBean;
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest;
import com.tellefen.model.read.BookBlindBoxInfoResponseBean;
import com.tellefen.model.read.BookIndependentRecommendResponseBean;
import com.tellefen.model.reader.ReadBookDetailBean;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the client's base URL.
 */
public interface ReadBookHttpService {
    /**
     * 获取盲盒信息接口
     */
    @POST("recharge/coinRandom")
    Flowable<HttpResult<BookBlindBoxInfoResponseBean>> getBookBlindBoxInfo(@Body BaseRequestParams baseRequestParams);

   @POST("book/detail")
    Flowable<HttpResult<ReadBookDetailBean>> getBookDetail(@Body BookDetailRequestBean bookDetailRequestBean);

    /**
     * Returns a list of recommendation beans for the book and preference set in the request
     * object.
     */
    @POST("reader/bookIndependentRecommend")
    Flowable<HttpResult<List<BookIndependentRecommendResponseBean>>> getBookIndependentRecommend(@Body BookIndependentRecommendRequestBean bookIndependentRecommendRequestBean);

    /**
     * Chapter content comes back as a String payload rather than a bean; the clickNext value is
     * not part of this body.
     */
    @POST("book/getChapterDetails")
    Flowable<HttpResult<String>> getChapterContent(@Body ReaderCoreChapterContentRequest bookChapterContentRequest);
}
