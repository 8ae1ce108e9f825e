/*
 * Singleton network client for book, recommendation, comment and sharing endpoints. Every method
 * builds or receives a request bean and calls the matching BookNestHttpService method. It then
 * wraps the caller's SubscriberListener in a MySubscriber tagged with a request code and hands
 * both to the inherited toSubscribe. Finally it adds the subscriber to the caller's
 * ListCompositeDisposable, so disposing or clearing that container cancels the request. Results
 * reach the listener asynchronously, keyed by the request code. A few methods use fixed
 * Environment codes instead of a caller-supplied one.
 */
package com.tellefen.common.network.libraries;

import android.content.Context;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.libraries.request.AddCommentsRequestBean;
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean;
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
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public final class BookNestHttpClient extends RequestManager<BookNestHttpService> {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static BookNestHttpClient bookNestHttpClient;
    private BookNestHttpService bookNestHttpService;

    /**
     * Creates the instance on the first call and returns the same object on later calls. The null
     * check is a plain field read with no locking.
     */
    public static BookNestHttpClient getInstance() {
        if (bookNestHttpClient == null) {
            bookNestHttpClient = new BookNestHttpClient();
        }
        return bookNestHttpClient;
    }

    /**
     * Public, so instances other than the shared one can also be created. Each one calls
     * getClient() during construction.
     */
    public BookNestHttpClient() {
        getClient();
    }

    /**
     * Supplies no interceptor list of its own; it returns null rather than an empty list.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }


    /**
     * Copies style, pageNum and pageSize into a fresh request bean. The other bean fields keep
     * their defaults.
     */
    public void getInsetRecommendInfo(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int style, int pageNum, int pageSize) {
        InsetRecommendInfoRequstBean insetRecommendInfoRequstBean = new InsetRecommendInfoRequstBean();
        insetRecommendInfoRequstBean.style = style;
        insetRecommendInfoRequstBean.pageNum = pageNum;
        insetRecommendInfoRequstBean.pageSize = pageSize;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getInsetRecommendInfo(insetRecommendInfoRequstBean);
        // The null argument and the trailing false match most methods in this class. Only
        // getChoiceBookRecommend and getAllCategory pass a caller-chosen boolean in the last slot.
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        // Added after toSubscribe so the composite can later dispose of the in-flight request. A
        // null container throws NullPointerException here. By RxJava's contract, adding to an
        // already disposed ListCompositeDisposable disposes the subscriber at once.
        listCompositeDisposable.add(mySubscriber);
    }


    /**
     *推书每日推荐列表
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param requestCode
     * @param pageNum
     * @param pageSize
     * @param preferenceId
     * @param style         推荐类型
     * @param isDialog
     */
    public void getChoiceBookRecommend(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int pageNum, int pageSize, int preferenceId, int style, boolean isDialog) {
        // The paging and recommendation values are carried in a BookDetailCancelRequestBean.
        // delBookCase uses the same bean type.
        BookDetailCancelRequestBean insetRecommendInfoRequstBean = new BookDetailCancelRequestBean();
        insetRecommendInfoRequstBean.setPageNum(pageNum);
        insetRecommendInfoRequstBean.setPageSize(pageSize);
        insetRecommendInfoRequstBean.setPreferenceId(preferenceId);
        insetRecommendInfoRequstBean.setStyle(style);
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getChoiceBookRecommend(insetRecommendInfoRequstBean);
        // isDialog is forwarded as MySubscriber's last argument. Most other methods in this class
        // hard-code false there.
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, isDialog);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }


    /**
     * The caller's bean is sent as is. The caller must fill in all filter and paging fields
     * beforehand.
     */
    public void getCategoryBookList(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, GetCategoryBookListRequestBean bookListRequestBean) {
        //获取小说分类列表
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getCategoryBookList(bookListRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }


    public void getAuthorInfoById(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String authorId) {
        //获取作者主页用户信息
        BaseRequestParams basePageBean = new BaseRequestParams();
        // The author's id travels in the inherited userId field of a plain BaseRequestParams. No
        // separate author field is used.
        basePageBean.userId = authorId;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getAuthorInfoById(basePageBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    /**
     * The whole caller-built bean is forwarded. This method adds nothing to it.
     */
    public void delBookCase(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, BookDetailCancelRequestBean bookDetailRequestBean) {
        //删除书架
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .delBookCase(bookDetailRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }


    public void addBookCase(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String bookId) {
        //添加书架
        AddBookCaseRequestBean bookDetailRequestBean = new AddBookCaseRequestBean();
        bookDetailRequestBean.bookId = bookId;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .addBookCase(bookDetailRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        // The only method here that accepts a null container. The request still runs but cannot be
        // cancelled through a composite.
        if (null != listCompositeDisposable) listCompositeDisposable.add(mySubscriber);

    }

    /**
     * 书籍详情
     *
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param bookId                  书id
     * @param position
     */
    public void getBookDetails(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String bookId, int position) {
        //书籍详情
        BookDetailRequestBean bookDetailRequestBean = new BookDetailRequestBean();
        bookDetailRequestBean.bookId = bookId;
        // position is copied into the bean alongside bookId.
        bookDetailRequestBean.position = position;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getBookDetails(bookDetailRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }

    /**
     * Responses arrive under the fixed code Environment.READER_PARAGRAPH_LIST rather than a
     * caller-supplied code. They are typed as MainListDataBean of ReadBookCommentBean.
     */
    public void paragraphList(Context context, ListCompositeDisposable mListCompositeDisposable, SubscriberListener mListener, DynamicBodyRequest dynamicLikeBodyRequest) {
        //书评列表
        Flowable<HttpResult<MainListDataBean<ReadBookCommentBean>>> flowable =
                getHttpService(BookNestHttpService.class).paragraphList(dynamicLikeBodyRequest);


        MySubscriber mySubscriber = new MySubscriber(mListener, context, Environment.READER_PARAGRAPH_LIST, null, false);
        toSubscribe(flowable, mySubscriber);
        mListCompositeDisposable.add(mySubscriber);
    }

    public void insetDetails(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String bookId) {
        //插页详情
        InsetDetailsRequestBean bookDetailRequestBean = new InsetDetailsRequestBean();
        // Only bookId comes from the caller. Paging is fixed at page 1 with a page size of 3, so
        // at most one three-item page is ever requested through this method.
        bookDetailRequestBean.bookId = bookId;
        //页数
        bookDetailRequestBean.pageNum = 1;
        //页面大小
        bookDetailRequestBean.pageSize = 3;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .insetDetails(bookDetailRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void getOrangeGirlRecommend(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int style, int pageNum, int pageSize) {
        //橙女推荐
        PagingDataBaseBean pagingDataBaseBean = new PagingDataBaseBean();
        // Builds the same PagingDataBaseBean as getBookRecommendPage. The two methods differ only
        // in the service call.
        pagingDataBaseBean.style = style;
        pagingDataBaseBean.pageNum = pageNum;
        pagingDataBaseBean.pageSize = pageSize;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getOrangeGirlRecommend(pagingDataBaseBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void getBookRecommendPage(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int style, int pageNum, int pageSize) {
        //分页获取推荐书籍
        PagingDataBaseBean pagingDataBaseBean = new PagingDataBaseBean();
        pagingDataBaseBean.style = style;
        pagingDataBaseBean.pageNum = pageNum;
        pagingDataBaseBean.pageSize = pageSize;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getBookRecommendPage(pagingDataBaseBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void getAssignBanners(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int positionType) {

        //获取指定位置banner
        GetAssignBannersBean getAssignBannersBean = new GetAssignBannersBean();
        // Selects which banner position to fetch. The value is sent as given, with no range check.
        getAssignBannersBean.positionType = positionType;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .getAssignBanners(getAssignBannersBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void chapterByList(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, String book_id, int orderBy, int code) {
        // Unlike most methods, the request code arrives as the last parameter, code. orderBy is
        // passed through unchanged.
        ChapterByListRequestBean chapterByListRequestBean = new ChapterByListRequestBean();
        chapterByListRequestBean.book_id = book_id;
        chapterByListRequestBean.orderBy = orderBy;
        Flowable<HttpResult<List<ChapterByListSuccessBean>>> flowable = ((BookNestHttpService) getHttpService(BookNestHttpService.class))
                .chapterByList(chapterByListRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, code, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    /**
     * 各种点赞
     *
     * @param context
     * @param listCompositeDisposable
     * @param listener
     */

    public void addCommentLike(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, ReaderBookGiveLikeRequestBean readerBookGiveLikeRequestBean) {
        // Sends the caller's like bean without changes. The result is left untyped as Object.
        Flowable<HttpResult<Object>> flowable = ((BookNestHttpService) getHttpService(BookNestHttpService.class))
                .addCommentLike(readerBookGiveLikeRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }


    /**
     * 发表段评或回复
     */
    public void addComments(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, AddCommentsRequestBean addCommentsRequestBean) {
        // The caller's bean is forwarded unchanged. Replies versus top-level comments are told
        // apart only by what the caller puts in it.
        Flowable<HttpResult<Object>> flowable = ((BookNestHttpService) getHttpService(BookNestHttpService.class))
                .addComments(addCommentsRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void addBookLike(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String bookId, String contentId) {
        //推荐书籍点赞
        AddBookLikeRequstBean addBookLikeRequstBean = new AddBookLikeRequstBean();
        // Only bookId is copied into the request bean.
        addBookLikeRequstBean.bookId = bookId;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class)
                .addBookLike(addBookLikeRequstBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }
    /**
     * 书评评论列表
     *
     * @param context
     * @param listCompositeDisposable
     * @param listener
     */

    public void findReplyComment(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, FindReplyCommentRequestBean findReplyCommentRequestBean) {
        // Unlike most methods, the result is typed as FindReplyCommentBean rather than Object.
        Flowable<HttpResult<FindReplyCommentBean>> flowable = ((BookNestHttpService) getHttpService(BookNestHttpService.class))
                .findReplyComment(findReplyCommentRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }


    public void getRoleName(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int bookId) {
        // A raw HashMap holds the single entry "bookId", with the int book id autoboxed to an
        // Integer.
        Map map = new HashMap();
        map.put("bookId", bookId);
        Flowable<HttpResult<List<String>>> flowable = getHttpService(BookNestHttpService.class).getRoleName(map);
        // Results come back under the fixed code Environment.ROLE_NAME_BOOKID_KEY, typed as a list
        // of strings.
        MySubscriber mySubscriber = new MySubscriber(listener, context, Environment.ROLE_NAME_BOOKID_KEY, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    public void getInsetList(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, InsetListItemVo insetListItemVo) {
        //插页列表
        Flowable<HttpResult<List<InsetListItemDto>>> flowable = getHttpService(BookNestHttpService.class).getInsetList(insetListItemVo);
        // The fixed code Environment.ROLE_LIST_KEY tags the response. The caller's InsetListItemVo
        // is sent unchanged.
        MySubscriber mySubscriber = new MySubscriber(listener, context, Environment.ROLE_LIST_KEY, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    /***
     * 获取全部书籍分类
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param requestCode
     */
    public void getAllCategory(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode,boolean isDialog) {
        // Sends an empty BaseRequestParams, so only whatever the base class holds goes with the
        // request.
        BaseRequestParams basePageBean = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class).getAllCategory(basePageBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, isDialog);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

    /**
     * 朗读列表
     *
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param dynamicAddLikeBodyRequest
     */
    public void listenAiParagraphList(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, DynamicBodyRequest dynamicAddLikeBodyRequest) {
        //朗读列表
        Flowable<HttpResult<List<ReadBookCommentBean>>> flowable =
                getHttpService(BookNestHttpService.class).listenAiParagraphList(dynamicAddLikeBodyRequest);
        // Uses the same fixed code as paragraphList, but the result is a bare List rather than
        // MainListDataBean. A listener that issues both requests gets both shapes under one code.
        MySubscriber mySubscriber = new MySubscriber(listener, context, Environment.READER_PARAGRAPH_LIST, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }

    /**
     * 获取热门标签
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param requestCode
     */
    public void getHotTags(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode) {
        // Like getAllCategory, this sends a bare BaseRequestParams with no fields set here.
        BaseRequestParams basePageBean = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class).getHotTags(basePageBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }

    /**
     * 根据标签获取动态列表
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param requestCode
     * @param tags
     * @param pageNum
     * @param pageSize
     */
    public void getDynamicListByTag(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, String tags, int pageNum, int pageSize) {
        // The tags string is sent exactly as given. This method neither splits nor checks it.
        GetDynamicListByTagRuestBean getDynamicListByTagRuestBean = new GetDynamicListByTagRuestBean();
        getDynamicListByTagRuestBean.pageNum = pageNum;
        getDynamicListByTagRuestBean.pageSize = pageSize;
        getDynamicListByTagRuestBean.tags = tags;
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class).getDynamicListByTag(getDynamicListByTagRuestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }

    /**
     * 保存或修改书评
     * @param context
     * @param listCompositeDisposable
     * @param listener
     * @param requestCode
     * @param bookDuanReviewRequestBean
     */
    public void saveParagraph(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, BookDuanReviewRequestBean bookDuanReviewRequestBean) {
        // The caller's review bean is forwarded. The service call is the same whether the bean
        // describes a new review or an edit.
        Flowable<HttpResult<Object>> flowable = getHttpService(BookNestHttpService.class).saveParagraph(bookDuanReviewRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);

    }
    public void shareBook(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener listener, int requestCode, int type, String shareBookId) {

        // The shared book id travels as contentId together with the share type. The response is
        // typed as ShareBean.
        ShareRequestBean bookDetailRequestBean = new ShareRequestBean();
        bookDetailRequestBean.type = type;
        bookDetailRequestBean.contentId = shareBookId;
        Flowable<HttpResult<ShareBean>> flowable = ((BookNestHttpService) getHttpService(BookNestHttpService.class))
                .contentShare(bookDetailRequestBean);
        MySubscriber mySubscriber = new MySubscriber(listener, context, requestCode, null, false);
        toSubscribe(flowable, mySubscriber);
        listCompositeDisposable.add(mySubscriber);
    }

}
