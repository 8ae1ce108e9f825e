/*
 * Sends the app's inset calls: feed lists, likes, comments and replies, detail fetch, publish,
 * edit, delete, and book search and access checks. A caller passes a Context, a
 * ListCompositeDisposable, a listener and usually a showDialog flag. Each method copies its
 * arguments into a request bean and fetches the matching ArtistHttpService call through the
 * inherited getHttpService. Some methods also build a small map of positions or counts that goes
 * to the subscriber, not into the request, so that data stays on the client side of the call. The
 * only state this class keeps is the lazily created shared instance.
 */
package com.tellefen.common.network.artist;

import android.content.Context;
import android.text.TextUtils;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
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
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * Each public method builds a request bean and gets the call from ArtistHttpService. It wraps the
 * listener in a MySubscriber tagged with a numeric code, starts it with toSubscribe, then passes
 * the subscriber to mRxManager.add. The code is what separates responses arriving on a shared
 * listener, so changing one means changing every listener that checks it.
 */
public final class ArtistHttpClient extends RequestManager<ArtistHttpService> {
    /**
     * Holds the shared instance; it stays null until getInstance is first called.
     */
    private static ArtistHttpClient artistHttpClient;

    /**
     * Runs the inherited getClient once during construction, after RequestManager's own
     * constructor. The request methods below reach the network only through getHttpService.
     */
    public ArtistHttpClient() {
        super();
        getClient();
    }

    /**
     * Returns null instead of a list, so this class adds no interceptors of its own;
     * RequestManager decides how a null list is treated.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ArtistHttpClient getInstance() {
        if (artistHttpClient == null) artistHttpClient = new ArtistHttpClient();
        return artistHttpClient;
    }

    /**
     * 获取首页推荐数据
     *
     * @param mRxManager
     * @param pageNum
     * @param pageSize
     */
    public void getRecommendList(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener mSubscriberListener, boolean showDialog, int pageNum, int pageSize) {
        // Only the paging fields are set here. pageNum and pageSize are copied without range
        // checks, so 0 or negative values reach the server unchanged.
        final ArtistBodyRequest artistBodyRequest = new ArtistBodyRequest();
        artistBodyRequest.setPageNum(pageNum);
        artistBodyRequest.setPageSize(pageSize);
        // The service is looked up through getHttpService on every call rather than kept in a
        // field.
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .getRecommendList(artistBodyRequest);
        // The raw MySubscriber constructor lets an Object-typed subscriber take this flowable. The
        // null fourth argument means no extra map goes with the ARTIST_RECOMMEND_LIST tag.
        MySubscriber<Object> subscriber = new MySubscriber(
                mSubscriberListener, mContext, Environment.ARTIST_RECOMMEND_LIST, null, showDialog);
        // The request is started first and then registered. Disposing mRxManager afterwards
        // disposes this subscriber with it, which lets the caller cancel pending calls together.
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 获取首页已关注数据
     *
     * @param mRxManager
     * @param pageNum
     * @param pageSize
     */
    public void getFollowList(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener mSubscriberListener, boolean showDialog, int pageNum, int pageSize) {
        // Same steps as getRecommendList; only the service method and the ARTIST_FOLLOW_LIST tag
        // differ.
        final ArtistBodyRequest artistBodyRequest = new ArtistBodyRequest();
        artistBodyRequest.setPageNum(pageNum);
        artistBodyRequest.setPageSize(pageSize);
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .getFollowList(artistBodyRequest);
        MySubscriber<Object> subscriber = new MySubscriber(
                mSubscriberListener, mContext, Environment.ARTIST_FOLLOW_LIST, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }


    /**
     * 小作文点赞
     *
     * @param mRxManager
     * @param insetId
     */
    public void setLikeData(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener mSubscriberListener, boolean showDialog, String insetId, int position, int likeNum) {
        // position and likeNum go only to the subscriber under the ARTIST_LIKE tag; the server
        // receives just insetId. For example, liking item 3 with 12 likes passes {position=3,
        // likeNum=12} alongside the call.
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        map.put("likeNum", likeNum);
        final ArtistBodyRequest artistBodyRequest = new ArtistBodyRequest();
        // String.valueOf on a String returns it unchanged, but a null insetId becomes the
        // four-letter text "null" instead of leaving the field null.
        artistBodyRequest.setInsetId(String.valueOf(insetId));
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .setLikeData(artistBodyRequest);
        MySubscriber<Object> subscriber = new MySubscriber(
                mSubscriberListener, mContext, Environment.ARTIST_LIKE, map, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }


    /**
     * 查看评论列表
     *
     * @param mRxManager
     * @param pageNum
     * @param pageSize
     * @param childNum
     * @param insetId
     * @param commentId
     */
    public void getCommentList(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener mSubscriberListener, boolean showDialog, int pageNum, int pageSize, int childNum, String insetId, String commentId) {
        // Paging, childNum, insetId and commentId are all sent in one bean. Null ids are set as
        // given, with no empty checks.
        ArtistBodyRequest requstBean = new ArtistBodyRequest();
        requstBean.setPageNum(pageNum);
        requstBean.setPageSize(pageSize);
        requstBean.setChildNum(childNum);
        requstBean.setInsetId(insetId);
        requstBean.setCommentId(commentId);
        // The service declares MainListDataBean of DynamicCommentBean as the payload. The raw
        // subscriber below still receives it as Object under the ARTIST_COMMENT tag.
        Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> flowable = getHttpService(ArtistHttpService.class)
                .getCommentList(requstBean);
        MySubscriber<Object> subscriber = new MySubscriber(
                mSubscriberListener, mContext, Environment.ARTIST_COMMENT, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 添加小作文评论
     *
     * @param insetId
     * @param content
     * @param parentId
     */
    public void addArtistComment(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener mSubscriberListener,
                                 boolean showDialog, String insetId, String content, String parentId, int commentNum) {
        // commentNum travels only with the subscriber under ARTIST_ADD_COMMENT and is not part of
        // the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("commentNum", commentNum);
        ArtistAddCommentBodyRequest commentBodyRequest = new ArtistAddCommentBodyRequest();
        commentBodyRequest.setContent(content);
        commentBodyRequest.setInsetId(String.valueOf(insetId));
        // TextUtils.isEmpty is true for both null and "", so either leaves parent_id unset; any
        // other value is sent as the parent comment id.
        if (!TextUtils.isEmpty(parentId))
            commentBodyRequest.setParent_id(parentId);
        Flowable<HttpResult<DynamicCommentBean>> flowable = getHttpService(ArtistHttpService.class)
                .addArtistComment(commentBodyRequest);
        MySubscriber subscriber = new MySubscriber(
                mSubscriberListener, mContext, Environment.ARTIST_ADD_COMMENT, map, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);

    }

    /**
     * 获取小作文回复列表
     *
     * @param subscriberListener
     * @param child_num
     * @param pageNum
     * @param pageSize
     * @param parent_id
     * @param outPos
     * @param leavePos
     */
    public void getArtistReplyList(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener,
                                   int child_num, int pageNum, int pageSize, String parent_id, int outPos, int leavePos) {
        // outPos and leavePos are handed to the subscriber alongside the ARTIST_REPLY_LIST tag;
        // the server never sees them.
        Map<String, Object> map = new HashMap<>();
        map.put("outPos", outPos);
        map.put("leavePos", leavePos);
        DynamicCommentReplyRequestBean reqeustBean = new DynamicCommentReplyRequestBean();
        // The reply bean takes strings, so each int is turned into text with + "". For example,
        // child_num 3 becomes "3" and pageNum 1 becomes "1".
        reqeustBean.setChild_num(child_num + "");
        reqeustBean.setPageNum(pageNum + "");
        reqeustBean.setPageSize(pageSize + "");
        reqeustBean.setParent_id(parent_id);
        Flowable<HttpResult<DynamicReplyBean>> flowable = getHttpService(ArtistHttpService.class)
                .getArtistReplyList(reqeustBean);
        // The dialog flag is fixed to false, since this method has no showDialog parameter.
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_REPLY_LIST, map, false);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 删除小作文评论
     *
     * @param subscriberListener
     * @param commentId
     */
    public void delArtistComment(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener, boolean showDialog, String commentId) {
        // Deletion reuses DynamicLikeBodyRequest from the dynamic package and sets only commentId
        // on it.
        DynamicLikeBodyRequest likeBodyRequest = new DynamicLikeBodyRequest();
        likeBodyRequest.setCommentId(commentId);
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .delArtistComment(likeBodyRequest);
        // The tag is the literal 4009 rather than an Environment constant, so any listener that
        // checks this result must compare against that exact number.
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, 4009, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 获取小作文详情
     *
     * @param subscriberListener
     * @param insetId
     */
    public void getArtistDetails(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener, boolean showDialog, String insetId) {
        // Only insetId is set on the detail bean before it is sent.
        AritistDetailRequestBean requestBean = new AritistDetailRequestBean();
        requestBean.setInsetId(insetId);
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .getArtistDetails(requestBean);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_DETAILS, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 编辑小作文
     *
     * @param subscriberListener
     * @param userId
     * @param insetIntro
     * @param insetTitle
     * @param insetUrl
     * @param roleName
     * @param roleLabel
     * @param type
     */
    public void editArtist(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener,
                           boolean showDialog, String userId, String inset_Id, String insetIntro, String insetTitle, String insetUrl, String roleName, String roleLabel, int type,
                           String bookId, String bookTitle, int updateType) {
        // Fills the same fields as publishArtist, plus insetId and updateType. Both methods tag
        // their subscriber with ARTIST_PUBLISH, so a listener gets edit and publish results under
        // the same code.
        AritisPublishRequestBean requestBean = new AritisPublishRequestBean();
        requestBean.setUserId(userId);
        requestBean.setInsetIntro(insetIntro);
        requestBean.setInsetTitle(insetTitle);
        requestBean.setInsetUrl(insetUrl);
        requestBean.setRoleName(roleName);
        requestBean.setRoleLabel(roleLabel);
        requestBean.setType(type);
        // A null or empty inset_Id or bookId leaves that field unset instead of sending empty
        // text.
        if (!TextUtils.isEmpty(inset_Id))
            requestBean.setInsetId(inset_Id);
        if (!TextUtils.isEmpty(bookId))
            requestBean.setBookId(bookId);
        // updateType and bookTitle are written straight to public fields. bookTitle is sent even
        // when null or empty, unlike bookId.
        requestBean.updateType = updateType;
        requestBean.bookTitle = bookTitle;
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .editArtist(requestBean);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_PUBLISH, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 删除小作文详情
     *
     * @param subscriberListener
     */
    public void delArtistDetails(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener, boolean showDialog, String insetId) {
        // Uses the same bean as getArtistDetails and differs only in the service path and the
        // ARTIST_DETAILS_DEL tag.
        AritistDetailRequestBean requestBean = new AritistDetailRequestBean();
        requestBean.setInsetId(insetId);
        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .delArtistDetails(requestBean);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_DETAILS_DEL, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 发布小作文
     *
     * @param subscriberListener
     * @param userId
     * @param insetIntro
     * @param insetTitle
     * @param insetUrl
     * @param roleName
     * @param roleLabel
     * @param type
     */
    public void publishArtist(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener,
                              boolean showDialog, String userId, String insetIntro, String insetTitle, String insetUrl, String roleName,
                              String roleLabel, int type, String bookId, String bookTitle) {
        // No insetId is ever set here. Apart from the service path and the absence of updateType,
        // that is what separates this request from editArtist.
        AritisPublishRequestBean requestBean = new AritisPublishRequestBean();
        requestBean.setUserId(userId);
        requestBean.setInsetIntro(insetIntro);
        requestBean.setInsetTitle(insetTitle);
        requestBean.setInsetUrl(insetUrl);
        requestBean.setRoleName(roleName);
        requestBean.setRoleLabel(roleLabel);
        requestBean.setType(type);
        if (!TextUtils.isEmpty(bookId))
            requestBean.setBookId(bookId);
        // bookTitle is assigned without an empty check, while bookId above is skipped when empty.
        requestBean.bookTitle = bookTitle;

        Flowable<HttpResult<Object>> flowable = getHttpService(ArtistHttpService.class)
                .publishArtist(requestBean);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_PUBLISH, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }


    /**
     * 查询书列表
     *
     * @param subscriberListener
     * @param mRxManager
     * @param title
     */
    public void getRelationBookList(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener,
                                    boolean showDialog, String title, int linkType) {
        // Book search uses UserWalletRecordRequestBean for its search and linkType fields. title
        // is not checked, so an empty or null title is passed on as given.
        UserWalletRecordRequestBean reqeustbean = new UserWalletRecordRequestBean();
        reqeustbean.setSearch(title);
        reqeustbean.setLinkType(linkType);
        // The payload is a list of UserRelationBookListBean entries, received by the raw
        // subscriber under ARTIST_RELATION_BOOK_LIST.
        Flowable<HttpResult<List<UserRelationBookListBean>>> flowable = getHttpService(ArtistHttpService.class)
                .getRelationBookList(reqeustbean);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_RELATION_BOOK_LIST, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }

    /**
     * 查询书是否有权限
     *
     * @param mContext
     * @param mRxManager
     * @param subscriberListener
     * @param showDialog
     * @param bookId
     */
    public void checkSearchBookInfo(Context mContext, ListCompositeDisposable mRxManager, SubscriberListener subscriberListener,
                                    boolean showDialog, String bookId) {
        // bookId is written directly to the public field with no empty check.
        UserBookSubsectionRequest request = new UserBookSubsectionRequest();
        request.bookId = bookId;
        Flowable<HttpResult<UserCheckSearchBookInfoBean>> flowable = getHttpService(ArtistHttpService.class)
                .checkSearchBookInfo(request);
        MySubscriber subscriber = new MySubscriber(
                subscriberListener, mContext, Environment.ARTIST_CHECK_SEARCH_BOOKINFO, null, showDialog);
        toSubscribe(flowable, subscriber);
        mRxManager.add(subscriber);
    }
}
