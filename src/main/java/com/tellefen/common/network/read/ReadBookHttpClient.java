/*
 * Sends the reader-side requests (blind-box info, book detail, chapter content and independent
 * recommendations) through ReadBookHttpService. Each request method builds a body, obtains the
 * service proxy with getHttpService, wraps the listener in a MySubscriber keyed by an Environment
 * constant, and starts it with toSubscribe. All but the chapter call also register the subscriber
 * in the caller's ListCompositeDisposable, so it can be disposed together with others. The chapter
 * call instead passes a header map to MySubscriber and takes no composite. All callers share one
 * lazily created instance.
 */
package com.tellefen.common.network.read;

import android.content.Context;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.libraries.request.BookDetailRequestBean;
import com.tellefen.common.network.libraries.request.BookIndependentRecommendRequestBean;
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest;
import com.tellefen.model.read.BookBlindBoxInfoResponseBean;
import com.tellefen.model.read.BookIndependentRecommendResponseBean;
import com.tellefen.model.reader.ReadBookDetailBean;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class ReadBookHttpClient extends RequestManager<ReadBookHttpService> {
    /**
     * Shared instance; it stays null until getInstance first runs.
     */
    private static ReadBookHttpClient readBookHttpClient;

    /**
     * The constructor calls the inherited getClient() once, after the base constructor has
     * finished.
     */
    public ReadBookHttpClient() {
        super();
        this.getClient();
    }

    /**
     * The first call runs the constructor, including its getClient() call, and later calls return
     * the same object.
     */
    public static ReadBookHttpClient getInstance() {
        if (readBookHttpClient == null) {
            readBookHttpClient = new ReadBookHttpClient();
        }
        return readBookHttpClient;
    }

    /**
     * Supplies null instead of an interceptor list to RequestManager.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * 获取盲盒信息
     */
    public void getBookBlindBoxInfo(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // The blind-box request carries only a fresh BaseRequestParams, built inline.
        Flowable<HttpResult<BookBlindBoxInfoResponseBean>> flowable = getHttpService(ReadBookHttpService.class).getBookBlindBoxInfo(new BaseRequestParams());
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.HTTP_READER_BLIND_BOX_INFO, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }


    /**
     * 获取书籍详情
     */
    public void getBookDetail(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, String bookId, int type, int is_must_online) {
        // All three arguments are copied into the body unchanged; type and is_must_online are not
        // range-checked here.
        BookDetailRequestBean bookDetailRequestBean = new BookDetailRequestBean();
        bookDetailRequestBean.bookId = bookId;
        bookDetailRequestBean.type = type;
        bookDetailRequestBean.is_must_online = is_must_online;
        Flowable<HttpResult<ReadBookDetailBean>> flowable = getHttpService(ReadBookHttpService.class).getBookDetail(bookDetailRequestBean);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.HTTP_READER_DETAIL, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 获取章节内容
     */
    public void getChapterContent(Context context, SubscriberListener subscriberListener, String book_id, String contentId, int i) {

        ReaderCoreChapterContentRequest bookChapterContentRequest = new ReaderCoreChapterContentRequest();
        // clickNext travels in a header map handed to MySubscriber, not in the request body; i
        // becomes its decimal string, so i = 1 gives "1".
        Map<String, String> headers = new HashMap<>();
        headers.put("clickNext", i + "");
        bookChapterContentRequest.book_id = book_id;
        bookChapterContentRequest.contentId = contentId;
        Flowable<HttpResult<String>> flowable = getHttpService(ReadBookHttpService.class).getChapterContent(bookChapterContentRequest);
        // The subscriber is created inline and passed only to toSubscribe, because this method
        // receives no ListCompositeDisposable.
        toSubscribe(flowable, new MySubscriber(subscriberListener, context, Environment.HTTP_AIREAD_CHAPTERINFO, headers, false));
    }


    /**
     * 获取推荐列表
     */
    public void getBookIndependentRecommend(Context context, String bookId, int preferenceId, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // preferenceId and bookId go into the body through setters. Context comes first in this
        // method's parameter list, ahead of bookId, so callers must follow this order, which
        // differs from the other methods.
        BookIndependentRecommendRequestBean bookIndependentRecommendRequestBean = new BookIndependentRecommendRequestBean();
        bookIndependentRecommendRequestBean.setPreferenceId(preferenceId);
        bookIndependentRecommendRequestBean.setBookId(bookId);
        Flowable<HttpResult<List<BookIndependentRecommendResponseBean>>> flowable = getHttpService(ReadBookHttpService.class).getBookIndependentRecommend(bookIndependentRecommendRequestBean);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.HTTP_READER_BOOKINDEPENDENTRECOMMEND, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    public void addReadBookRecord(Context context, String bookId, String contentId, long endTransTime, String maxProgress) {
    }


}
