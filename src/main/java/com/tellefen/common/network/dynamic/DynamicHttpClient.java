/*
 * Turns screen-level calls for the dynamic feed, comments, likes and rewards into HTTP requests,
 * and every request method follows the same steps. Each builds a request bean from its arguments
 * (getCommentLists takes a ready-made one) and asks RequestManager's getHttpService for the
 * DynamicHttpService proxy. It then wraps the caller's SubscriberListener in a MySubscriber tagged
 * with a request code, starts the call with toSubscribe and registers the subscriber in the
 * caller's ListCompositeDisposable. Nothing is returned; the listener handed to MySubscriber is
 * the only way out. Some methods also build a map of list positions and counts that goes only into
 * the subscriber, never into the body.
 */
package com.tellefen.common.network.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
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
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public final class DynamicHttpClient extends RequestManager<DynamicHttpService> {

    /**
     * The shared instance, created on the first getInstance call and reused afterwards.
     */
    private static DynamicHttpClient dynamicHttpClient;

    /**
     * Builds the shared client on first use behind a null check, then returns that same object on
     * every later call. The constructor is public too, so separate instances can still be created
     * beside this one.
     */
    public static DynamicHttpClient getInstance() {
        if (dynamicHttpClient == null) {
            dynamicHttpClient = new DynamicHttpClient();
        }
        return dynamicHttpClient;
    }
    /**
     * Runs RequestManager's getClient() during construction, so it has already run before any
     * request method of this instance is used.
     */
    public DynamicHttpClient(){
        getClient();
    }

    /**
     * Gives RequestManager null rather than a list of OkHttp interceptors for this client.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * 发布动态信息
     */
    public void publishDynamic(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String dynamicText, String pictureUrl, int type, String bookId){
        DynamicPublishRequestBean requestBean=new DynamicPublishRequestBean();
        requestBean.dynamicText = dynamicText;
        requestBean.pictureUrl = pictureUrl;
        requestBean.type = type;
        // TextUtils.isEmpty is true for both null and "", so in either case bookId is left at the
        // bean's own default instead of being overwritten.
        if (!TextUtils.isEmpty(bookId)){
            requestBean.bookId = bookId;
        }
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).publishDynamic(requestBean);
        // The request code is the literal 2007 here, while every other method in this class takes
        // its code from Environment; no position map is attached.
        MySubscriber subscriber = new MySubscriber(listener, mContext, 2007,null, showDialog);
        // toSubscribe starts the request before the subscriber is added to the composite. RxJava's
        // ListCompositeDisposable.add disposes the added item at once if the composite was already
        // disposed, so a call made after the caller disposed its composite has its subscriber
        // disposed immediately. Every method below repeats these two steps in this order.
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }

    /**
     * 评论点赞请求
     * commentId *评论ID
     * type *点赞状态
     */
    public void setCommentLikeData(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String commentId, int type,int Outpos,int likeNum,int pos){
        // outPos, position and likeNum are not part of the request body; they go only into the map
        // handed to MySubscriber. For example, Outpos 2, pos 5 and likeNum 10 give a map of
        // outPos=2, position=5, likeNum=10.
        Map map = new HashMap<>();
        map.put("outPos",Outpos);
        map.put("position",pos);
        map.put("likeNum", likeNum);
        DynamicLikeBodyRequest requestBean=new DynamicLikeBodyRequest();
        // String concatenation turns a null commentId into the text "null" rather than leaving the
        // field null.
        requestBean.setCommentId(""+commentId);
        requestBean.setType(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).setCommentLikeData(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_COMMENT_LIKE, map,showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 删除评论
     */
    public void delDynamicComment(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener,
                                  boolean showDialog, String commentId, int type){
        // Reuses the like request bean, but stores the comment id as given, so null stays null.
        // The type goes through setCommentType, not setType as in setCommentLikeData.
        DynamicLikeBodyRequest requestBean=new DynamicLikeBodyRequest();
        requestBean.setCommentId(commentId);
        requestBean.setCommentType(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).delDynamicComment(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_COMMENT_DEL,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 删除我的动态信息
     */
    public void delDynamicDetails(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String dynamicId){
        DynamicBodyRequest requestBean = new DynamicBodyRequest();
        // Concatenating with "" means a null dynamicId is stored as the string "null".
        requestBean.setDynamicId(""+dynamicId);
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).delDynamicDetails(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_DETAILS_DEL,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 获取讨论信息
     */
    public void getCommentList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize,
                               int childNum, int commentType, String dynamicId, String commentId, String bookId, Integer isPithy){
        // Copies every paging and filter argument straight into the bean. bookId and isPithy are
        // public fields assigned directly, and isPithy is an Integer, so passing null leaves it
        // null rather than 0.
        DynamicBodyRequest requestBean = new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        requestBean.setChildNum(childNum);
        requestBean.setCommentType(commentType);
        requestBean.setDynamicId(dynamicId);
        requestBean.setCommentId(commentId);
        requestBean.bookId = bookId;
        requestBean.isPithy = isPithy;
        Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> flowable = getHttpService(DynamicHttpService.class).getCommentList(requestBean);
        // Uses the request code DYNAMIC_COMMENT, which getCommentLists also uses for the same
        // endpoint.
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_COMMENT,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    //评论列表接口(使用调用方构建的请求体)
    public void getCommentLists(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, DynamicBodyRequest requestBean){
        Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> flowable = getHttpService(DynamicHttpService.class).getCommentList(requestBean);
        // The dialog flag is fixed to false and no map is attached, so the caller controls only
        // the body.
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_COMMENT,null, false);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 发布动态评论
     * dynamicId
     * content *评论内容
     * parentId ** 非必填 非子评论可不传
     */
    public void addDynamicComment(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String bookId, Integer isPithy, String dynamicId, String content,
                                  String parentId, int commentType, int commentNum, int pos){
        // commentNum and pos stay on the client side, in the MySubscriber map under "commentNum"
        // and "position"; they are not copied into the request.
        Map map = new HashMap<>();
        map.put("commentNum",commentNum);
        map.put("position",pos);
        DynamicAddCommentBodyRequest requestBean = new DynamicAddCommentBodyRequest();
        requestBean.isPithy = isPithy;
        requestBean.setBookId(bookId);
        requestBean.setDynamicId(dynamicId);
        requestBean.setContent(content);
        requestBean.setCommment_type(commentType);
        // parent_id is set only for a non-empty parentId, so a top-level comment, whether null or
        // "", leaves it at the bean's default.
        if (!TextUtils.isEmpty(parentId)) {
            requestBean.setParent_id(parentId);
        }
        // The other write calls here expect HttpResult<Object>, but this one types its payload as
        // DynamicCommentBean.
        Flowable<HttpResult<DynamicCommentBean>> flowable = getHttpService(DynamicHttpService.class).addDynamicComment(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_ADD_COMMENT,map, showDialog);

        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 获取书评数据
     */
    public void getBookCommentList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener,
                                   boolean showDialog, int pageNum, int pageSize,
                                   int childNum, int commentType, String dynamicId, String commentId, String bookId, Integer isPithy){
        // Builds the request exactly like getCommentList; only the endpoint (getBookCommentList)
        // and the request code BOOK_COMMENT differ.
        DynamicBodyRequest requestBean = new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        requestBean.setChildNum(childNum);
        requestBean.setCommentType(commentType);
        requestBean.setDynamicId(dynamicId);
        requestBean.setCommentId(commentId);
        requestBean.bookId = bookId;
        requestBean.isPithy = isPithy;
        Flowable<HttpResult<MainListDataBean<DynamicCommentBean>>> flowable = getHttpService(DynamicHttpService.class).getBookCommentList(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.BOOK_COMMENT,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 打赏点赞请求
     */
    public void setRewardLikeData(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int rewardId,int pos,int likeNum){
        // Only the reward id reaches the body, converted to a String, so rewardId 42 becomes "42".
        // pos and likeNum go into the MySubscriber map as "position" and "likeNum".
        Map map = new HashMap<>();
        map.put("position",pos);
        map.put("likeNum", likeNum);
        DynamicLikeBodyRequest requestBean=new DynamicLikeBodyRequest();
        requestBean.setRewardId(""+rewardId);
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).setRewardLikeData(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_REWARD_LIKE, map,showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 动态点赞请求
     */
    public void setLikeData(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String dynamicId,int pos,int likeNum){
        Map map = new HashMap<>();
        map.put("position",pos);
        map.put("likeNum", likeNum);
        // Uses the same map keys as setRewardLikeData, but the id is already a String, so a null
        // dynamicId becomes the text "null".
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setDynamicId(""+dynamicId);
        Flowable<HttpResult<Object>> flowable = getHttpService(DynamicHttpService.class).setLikeData(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_LIKE, map,showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 动态详情内容
     */
    public void getDynamicDetails(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, String dynamicId){
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        // dynamicId is stored as given, without the "" concatenation used by the like and delete
        // calls, so null stays null.
        requestBean.setDynamicId(dynamicId);
        Flowable<HttpResult<DynamicRecommendBean>> flowable = getHttpService(DynamicHttpService.class).getDynamicDetails(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_DETAILS,null,showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 通过评论父id获取回复评论列表
     */
    public void getDynamicReplyList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, int childNum, int pageNum, int pageSize, String parent_id, int Outpos, int pos){
        // The inner position goes under the key "leavePos" here, not "position" as in the like
        // methods, alongside "outPos".
        Map map = new HashMap<>();
        map.put("outPos",Outpos);
        map.put("leavePos",pos);
        DynamicCommentReplyRequestBean requestBean=new DynamicCommentReplyRequestBean();
        // This bean takes its numbers as Strings, so childNum 3, pageNum 1 and pageSize 10 are
        // stored as "3", "1" and "10".
        requestBean.setChild_num(""+childNum);
        requestBean.setPageNum(""+pageNum);
        requestBean.setPageSize(""+pageSize);
        requestBean.setParent_id(parent_id);
        Flowable<HttpResult<DynamicReplyBean>> flowable = getHttpService(DynamicHttpService.class).getDynamicReplyList(requestBean);
        // There is no showDialog parameter; the dialog flag is always false when loading replies.
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_REPLY_LIST,map,false);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     *推荐数据
     */
    public void getRecommendList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize){
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        // Only pageNum and pageSize are set on the body; every other DynamicBodyRequest field
        // keeps its default.
        Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> flowable = getHttpService(DynamicHttpService.class).getRecommendList(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_RECOMMEND_LIST,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     *推荐数据（新接口）
     */
    public void getNewRecommendList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize){
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> flowable = getHttpService(DynamicHttpService.class).getNewRecommendList(requestBean);
        // Identical to getRecommendList apart from the endpoint, and both report under
        // DYNAMIC_RECOMMEND_LIST.
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_RECOMMEND_LIST,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 关注页数据
     */
    public void getFollowList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize,String userId){
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        // The userId argument fills other_user_id on the body, not a userId field.
        requestBean.setOther_user_id(userId);
        Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> flowable = getHttpService(DynamicHttpService.class).getFollowList(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_FOLLOW_LIST,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 关注页数据（新接口）
     */
    public void getNewFollowList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize,String userId){
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        requestBean.setOther_user_id(userId);
        Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> flowable = getHttpService(DynamicHttpService.class).getNewFollowList(requestBean);
        // Builds the same body as getFollowList but sends it to dynamicInfo/followList instead of
        // dynamicInfo/dynamicAttentionList, under the same DYNAMIC_FOLLOW_LIST code.
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.DYNAMIC_FOLLOW_LIST,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 获取打赏记录
     */
    public void getRewardList(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener, boolean showDialog, int pageNum, int pageSize, String rewardUid, String classId, int classType){
        // Uses MainRewardBodyRequest from the user package rather than a dynamic bean. rewardUid
        // is concatenated into a String, so null becomes "null", while classId is passed as given.
        MainRewardBodyRequest requestBean=new MainRewardBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        requestBean.setRewardUid(""+rewardUid);
        requestBean.setClassId(classId);
        requestBean.setClassType(classType);
        Flowable<HttpResult<MainListDataBean<MainRewardBean>>> flowable = getHttpService(DynamicHttpService.class).getRewardList(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.MAIN_REWARD_LIST,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
    /**
     * 打赏页面数据获取
     */
    public void getRewardDialogData(Context mContext, ListCompositeDisposable mListCompositeDisposable, SubscriberListener listener,
                                    boolean showDialog, int pageNum, int pageSize){
        // Sends a paging-only DynamicBodyRequest and reports under MAIN_REWARD, which differs from
        // the MAIN_REWARD_LIST code that getRewardList uses.
        DynamicBodyRequest requestBean=new DynamicBodyRequest();
        requestBean.setPageNum(pageNum);
        requestBean.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<MainRewardDialogBean>>> flowable = getHttpService(DynamicHttpService.class).getRewardDialogData(requestBean);
        MySubscriber subscriber = new MySubscriber(listener, mContext, Environment.MAIN_REWARD,null, showDialog);
        toSubscribe(flowable,subscriber);
        mListCompositeDisposable.add(subscriber);
    }
}
