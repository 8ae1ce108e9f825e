/*
 * Declares the reader's HTTP endpoints for a Retrofit client. Every method sends its argument as
 * the POST body to a path relative to the client's base URL and returns an RxJava Observable; with
 * Retrofit's RxJava call adapter, the request is made when the Observable is subscribed. The
 * endpoints cover account info, chapter lists and content, shelf and reading-progress saving,
 * rewards, paragraph comments, comment counts and chapter purchases. Return types differ, so
 * callers must parse each one as declared: some give the raw response String, others a BaseResult
 * or BaseNetResult wrapper around a typed payload.
 */
package com.selnerex.panda.ui.readercore.service;

import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean;
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean;
import com.tellefen.common.network.libraries.request.GetAllChapterBean;
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean;
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean;
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest;
import com.tellefen.common.network.user.request.UserRewardBodyRequest;
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean;
import com.tellefen.model.read.BookCommentBean;
import com.tellefen.model.reader.SimpleChapterBean;
import com.selnerex.config.base.BaseRequestParams;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseNetResult;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;
import com.selnerex.panda.ui.readercore.basemvp.bean.ChapterCountBean;
import com.selnerex.panda.ui.readercore.basemvp.bean.GetBookChapterCountRequestBean;
import com.selnerex.panda.ui.readercore.basemvp.requst.ReaderCoreBookChapterInfoRequest;
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookService {
    /**
     * Returns the raw String, which the caller parses itself.
     */
    @POST("userAccount/getUserAccountInfo")
    Observable<String> getUserAccountInfo(@Body BaseRequestParams bookcaseRequestBean);

    @POST("reader/getAllChapter")
    Observable<BaseResult<List<SimpleChapterBean>>> getAllChapter(@Body GetAllChapterBean requestBody);

    @POST("reader/contentInfo")
    Observable<BaseResult<SimpleChapterBean>> getContentInfo(@Body ReaderCoreBookChapterInfoRequest requestBody);


    /**
     * Unlike the reader/ endpoints, the chapter text comes back in a BaseNetResult wrapper rather
     * than a BaseResult.
     */
    @POST("book/getChapterDetails")
    Observable<BaseNetResult<String>> getChapterContent(@Body ReaderCoreChapterContentRequest requestBody);

    @POST("reader/addReadBookCase")
    Observable<BaseResult<String>> addReadBookCase(@Body AddBookCaseRequestBean requestBody);

    /**
     * Returns the raw String, like getAllGiveReward below.
     */
    @POST("givereward/saveGiveReward")
    Observable<String> saveGiveReward(@Body UserRewardBodyRequest userRewardBodyRequest);

    @POST("reader/saveUserBookRead")
    Observable<BaseResult<String>> saveUserBookRead(@Body SaveUserBookReadRequestBean userRewardBodyRequest);

    @POST("reader/saveParagraph")
    Observable<BaseResult<SaveParagraphBean>> saveParagraph(@Body BookDuanReviewRequestBean duanReviewBean);

    @POST("givereward/getAllGiveReward")
    Observable<String> getAllGiveReward(@Body DynamicBodyRequest bookcaseRequestBean);

    @POST("bookcomment/chapterNum")
    Observable<BaseResult<List<BookCommentBean>>> getChapterCommentNum(@Body ParagraphChapterNumRequestBean sectionBean);

    /**
     * The payload of the wrapped result is an Integer.
     */
    @POST("reader/addBuyChapter")
    Observable<BaseResult<Integer>> addBuyChapter(@Body AddBuyChapterRequestBean bookChapterBuyRecordRequest);

    /**
     * The count arrives as a ChapterCountBean inside BaseResult.
     */
    @POST("reader/getBookChapterCount")
    Observable<BaseResult<ChapterCountBean>> getBookChapterCount(@Body GetBookChapterCountRequestBean requestBody);
}
