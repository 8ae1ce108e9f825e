/*
 * Wraps each user-module server endpoint in a method that builds a request object, gets the
 * matching Flowable from the UserHttpService proxy returned by getHttpService, wraps the caller's
 * SubscriberListener in a MySubscriber with a tag, an optional map and a loading flag, and hands
 * both to toSubscribe. Most methods then add the subscriber to the caller's
 * ListCompositeDisposable, so the caller controls when it is disposed. getUserCheck,
 * saveMyUserInfo, the one-argument getUserConduct and saveAdReport instead supply their own
 * listener and keep no handle. The first three form a chain: getUserCheck rewrites the stored
 * account state and calls saveMyUserInfo, which stores the profile, posts refresh events and then
 * requests privilege data through getUserConduct on the shared instance from getInstance.
 */
package com.tellefen.common.network.user;

import android.content.Context;

import com.tellefen.common.R;
import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.advertisement.request.ReprotAdvertisementRequestBean;
import com.tellefen.common.network.dynamic.request.DynamicBodyRequest;
import com.tellefen.common.network.shelf.request.LocalBookReadRecordRequest;
import com.tellefen.common.network.shelf.request.ShelfImportBookRequst;
import com.tellefen.common.network.user.request.SimpleUserInfoRequest;
import com.tellefen.common.network.user.request.UserAddChapterInfoRequest;
import com.tellefen.common.network.user.request.UserAddFeedBackRequest;
import com.tellefen.common.network.user.request.UserBodyRequest;
import com.tellefen.common.network.user.request.UserBookSubsectionRequest;
import com.tellefen.common.network.user.request.UserCheckBindingPhoneRequset;
import com.tellefen.common.network.user.request.UserCheckSignRequest;
import com.tellefen.common.network.user.request.UserCreateOrderRequest;
import com.tellefen.common.network.user.request.UserCycleOrderRequest;
import com.tellefen.common.network.user.request.UserLoginOutRequest;
import com.tellefen.common.network.user.request.UserLoginRequest;
import com.tellefen.common.network.user.request.UserPublishWorkRequest;
import com.tellefen.common.network.user.request.UserReadTimeRequest;
import com.tellefen.common.network.user.request.UserRewardBodyRequest;
import com.tellefen.common.network.user.request.UserSaveUserInfoRequest;
import com.tellefen.common.network.user.request.UserSignContractRequest;
import com.tellefen.common.network.user.request.UserUpdateInfoRequest;
import com.tellefen.common.network.user.request.UserWalletRecordRequestBean;
import com.tellefen.common.utils.HttpImageUploadUtils;
import com.tellefen.common.utils.ToastUtils;
import com.tellefen.common.utils.manager.MMKVUserManager;
import com.tellefen.common.utils.manager.RefreshConfigManager;
import com.tellefen.model.artist.ArtistRecommendBean;
import com.tellefen.model.dynamic.DynamicFollowHeadBean;
import com.tellefen.model.dynamic.DynamicRecommendBean;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.home.MemberLimitDiscountsResponseBean;
import com.tellefen.model.payment.UserCoinAndVipRechargeBean;
import com.tellefen.model.shelf.LocalBookInfoBean;
import com.tellefen.model.user.LoginInfoBean;
import com.tellefen.model.user.UserAccountInfoOldBean;
import com.tellefen.model.user.UserAccountOrderInfoBean;
import com.tellefen.model.user.UserBindInfoBean;
import com.tellefen.model.user.UserBindingPhoneBean;
import com.tellefen.model.user.UserBookShelfBean;
import com.tellefen.model.user.UserChapterHeadBean;
import com.tellefen.model.user.UserChapterRefuseBean;
import com.tellefen.model.user.UserCheckBindingPhoneBean;
import com.tellefen.model.user.UserCheckInfoBean;
import com.tellefen.model.user.UserConductBean;
import com.tellefen.model.user.UserCountdownPreferentialBean;
import com.tellefen.model.user.UserCrashBean;
import com.tellefen.model.user.UserCycleOrderInfoBean;
import com.tellefen.model.user.UserGetAssignOpenRecommendBean;
import com.tellefen.model.user.UserGetFirstChargeBean;
import com.tellefen.model.user.UserGiftBagResultBean;
import com.tellefen.model.user.UserInfoBean;
import com.tellefen.model.user.UserLoginEventBean;
import com.tellefen.model.user.UserMessageReadBean;
import com.tellefen.model.user.UserMyChapterInfoBean;
import com.tellefen.model.user.UserMyFeedBackBean;
import com.tellefen.model.user.UserMyMessageBean;
import com.tellefen.model.user.UserMyVipInfoBean;
import com.tellefen.model.user.UserPersonalHomeHeadBean;
import com.tellefen.model.user.UserPersonalInfoBean;
import com.tellefen.model.user.UserReadRecordBean;
import com.tellefen.model.user.UserRewardDetailsBean;
import com.tellefen.model.user.UserSaveTagBean;
import com.tellefen.model.user.UserSignContractBean;
import com.tellefen.model.user.UserSignInfoBean;
import com.tellefen.model.user.UserVipCenterBean;
import com.tellefen.model.user.UserWalletRecordBean;
import com.tellefen.model.user.UserWorkChapterBean;
import com.tellefen.model.user.UserWorkListBean;
import com.tellefen.model.user.UserWorkPersonalInfoBean;
import com.selnerex.config.base.BaseRequestParams;
import com.selnerex.config.global.bean.AccountBean;
import com.selnerex.config.global.event.OperationEvent;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.config.tool.RefreshEvent;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户模块网络请求
 */
public final class UserHttpClient extends RequestManager<UserHttpService> {

    /**
     * Holds the shared instance that getInstance hands out. It stays null until the first
     * getInstance call. saveMyUserInfo reaches getUserConduct through this instance rather than
     * through this, so the follow-up request always goes through the shared client.
     */
    private static UserHttpClient userHttpClient;
    // 接口
    private UserHttpService userHttpService;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * constructor is public, so an instance built with new is a separate object from the one
     * returned here.
     */
    public static UserHttpClient getInstance() {
        if (userHttpClient == null) {
            userHttpClient = new UserHttpClient();
        }
        return userHttpClient;
    }

    /**
     * Runs the inherited getClient during construction, before any of the endpoint methods below
     * can be called on the new instance.
     */
    public UserHttpClient() {
        getClient();
    }

    /**
     * This client adds no interceptors of its own. The method returns null rather than an empty
     * list.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    // 用户校验回调
    public interface UserCheckListener {
        /**
         * Called by getUserCheck only after a non-null check result has been written into the
         * account state and saveMyUserInfo has been called. A success response whose data is null
         * calls neither onSuccess nor onFail.
         */
        void onSuccess();

        /**
         * Called by getUserCheck only from its failure path, after the fixed failure toast has
         * been shown.
         */
        void onFail();
    }

    // 登录信息接口
    public void userLogin(Context context, ListCompositeDisposable disposable,
                          SubscriberListener listener, boolean isShowLoading,
                          String nickname, String headimgurl, String openid, String unionid, int type, String phone, String code) {
        // Copies all seven login arguments onto one request: phone and code, the nickname, avatar
        // URL, openid and unionid, and the int type. Nothing is checked or defaulted here, so
        // whatever the caller passes, null included, is set as given.
        UserLoginRequest requset = new UserLoginRequest();
        requset.nickname = nickname;
        requset.phone = phone;
        requset.code = code;
        requset.headimgurl = headimgurl;
        requset.openid = openid;
        requset.unionid = unionid;
        requset.type = type;
        // The reply is a LoginInfoBean. Unlike getUserCheck, this method stores nothing and posts
        // no events. Everything done with the login result is left to the caller's listener, which
        // receives it under the USER_LOGIN tag.
        Flowable<HttpResult<LoginInfoBean>> flowable = getHttpService(UserHttpService.class).userLogin(requset);
        MySubscriber<LoginInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_LOGIN, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        // The subscriber joins the caller's composite only after toSubscribe has run, so disposing
        // that composite later disposes this subscriber too. If disposable is null, Java throws a
        // NullPointerException on this call, after the request has already been passed to
        // toSubscribe.
        disposable.add(appSubscriber);
    }

    // 检查用户信息接口
    public void getUserCheck(Context context) {
        // Runs the full check with the loading flag off and no callback. Callers of this overload
        // see the outcome only through the stored account state and the events posted on success,
        // or through the toast on failure.
        getUserCheck(context, false, null);
    }

    // 检查用户信息接口
    public void getUserCheck(Context context, boolean showLoading, final UserCheckListener listener) {
        // showLoading reaches only the BaseRequestParams constructor. The MySubscriber below is
        // always created with false as its loading flag, whatever the caller passes.
        BaseRequestParams params = new BaseRequestParams(showLoading);
        Flowable<HttpResult<UserCheckInfoBean>> flowable = getHttpService(UserHttpService.class).getUserCheck(params);
        MySubscriber<UserCheckInfoBean> appSubscriber = new MySubscriber(new SubscriberListener<UserCheckInfoBean>() {
            @Override
            public void onSuccessful(UserCheckInfoBean data, int code, Map<String, String> params) {
                // A success with null data does nothing: nothing is cleared, no account value is
                // written, no event is posted and neither listener callback runs.
                if (data != null) {
                    // The clear runs before every write below, so it cannot undo any of the values
                    // this response supplies.
                    MMKVUserManager.getInstance().clearAllUserInfo();
                    // isLogin 2 stores 0 and isLogin 1 stores 1. Any other value, 0 or 3 for
                    // instance, skips both branches and leaves the previously stored login flag
                    // unchanged.
                    if (data.isLogin == 2) {
                        AccountBean.INSTANCE.setUserLogin(0);
                    } else if (data.isLogin == 1) {
                        AccountBean.INSTANCE.setUserLogin(1);
                    }
                    // Channel number and account id are copied straight from the response, and the
                    // group id is copied a few lines below.
                    DeployBean.INSTANCE.setAppServiceChannelNumber(data.regChannelId);
                    AccountBean.INSTANCE.setAccountId(data.userId);
                    // isNew of exactly 1 gives true. Every other value, 0 and 2 included, gives
                    // false.
                    AccountBean.INSTANCE.setNewUser(data.isNew == 1 ? true : false);
                    // 保证 用户身份的id 与 监测用户id 一致
                    MMKVUserManager.getInstance().saveUserIdForChange(data.userId + "");
                    // 更新用户偏好
                    int preferenceId = data.preferenceId;
                    // The site value is rewritten, and REFRESH_MOUDLE_SEX_ITEM posted, only when
                    // preferenceId differs from the stored one. For example, stored 1 and response
                    // 1 posts nothing; stored 1 and response 2 stores 2 and posts the event once.
                    // REFRESH_CHANGE_FOLLOW is posted on every non-null result, changed or not.
                    if (AccountBean.INSTANCE.getUserSite() != preferenceId) {
                        AccountBean.INSTANCE.setUserSite(preferenceId);
                        // 下发用户偏好
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MOUDLE_SEX_ITEM);
                    }
                    //变更关注数据
                    EventBus.getDefault().post(RefreshEvent.REFRESH_CHANGE_FOLLOW);
                    //用户分组
                    AccountBean.INSTANCE.setUserInGroup(data.groupId);
                    // Passes 0, which is none of the 2000000, 2000001 or 2000002 codes and is not
                    // 1. A successful profile fetch in saveMyUserInfo therefore posts
                    // UserLoginEventBean(0) and no VIP header refresh. listener.onSuccess follows
                    // as soon as this call returns, and nothing in this method waits for the
                    // profile callback.
                    saveMyUserInfo(context, 0);
                    if (listener != null) {
                        // Success is reported only when the listener is non-null. The one-argument
                        // overload passes null, so nothing is reported back on that path.
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, Map<String, String> params) {
                // The same fixed string resource is shown on every failure, whatever msg and code
                // contain, and it is shown before the listener is told. The stored account state
                // is left untouched on this path.
                ToastUtils.showShort(R.string.failed_obtain_tourist_information);
                if (listener != null) {
                    listener.onFail();
                }
            }
        }, context, Environment.USER_CHECK, null, false);
        // No disposable is involved, so no caller can dispose this subscriber through a composite.
        toSubscribe(flowable, appSubscriber);
    }

    // 保存用户信息
    public void saveMyUserInfo(Context context, int isRegisterLogin) {
        // Sends an empty UserBodyRequest, with no other_user_id, to the same getUserInfo service
        // method and under the same USER_INFO tag that the public getUserInfo uses. The difference
        // is that this listener stores the reply and posts events itself instead of handing it to
        // a caller.
        UserBodyRequest userRequest = new UserBodyRequest();
        Flowable<HttpResult<UserPersonalHomeHeadBean>> flowable = getHttpService(UserHttpService.class).getUserInfo(userRequest);
        MySubscriber<UserPersonalHomeHeadBean> subscriber =
                new MySubscriber<>(new SubscriberListener<UserPersonalHomeHeadBean>() {
                    @Override
                    public void onSuccessful(UserPersonalHomeHeadBean data, int code, Map<String, String> params) {
                        // The profile is stored before any of the refresh events below are posted,
                        // so any receiver that reads the store when it gets one of those events
                        // finds this profile already saved.
                        MMKVUserManager.getInstance().saveUserInfo(data);
                        // 重新获取书架 书签列表
                        EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
                        // The user-info, bookstore-record, bookshelf and account-info events are
                        // posted one after another on every successful fetch, whatever
                        // isRegisterLogin is.
                        EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSTORE_RECORD);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO);
                        // The welfare refresh flag is set on every successful fetch, before the
                        // isRegisterLogin branches, so no branch below can skip it.
                        RefreshConfigManager.INSTANCE.setRefreshWelfare(true);
                        // isRegisterLogin chooses what follows. 2000000, 2000001 and 2000002 each
                        // pass their own value to initiateChargeDialogLoginChange. 1 triggers
                        // nothing extra. Every other value posts a UserLoginEventBean carrying it,
                        // and 1000007 also posts REFRESH_VIPHEAD_INFO. For example, getUserCheck
                        // passes 0, which posts UserLoginEventBean(0) only. Whichever branch runs,
                        // privilege data is then requested through getInstance().getUserConduct.
                        if (isRegisterLogin == 2000000) {
                            OperationEvent.INSTANCE.initiateChargeDialogLoginChange(2000000);
                        } else if (isRegisterLogin == 2000001) {
                            OperationEvent.INSTANCE.initiateChargeDialogLoginChange(2000001);
                        } else if (isRegisterLogin == 2000002) {
                            OperationEvent.INSTANCE.initiateChargeDialogLoginChange(2000002);
                        } else if (isRegisterLogin != 1) {
                            // Values such as 0 or 1000007 reach this post, while 1 and the three
                            // 2000000-range codes never do.
                            EventBus.getDefault().post(new UserLoginEventBean(isRegisterLogin));
                            // Checked only after the UserLoginEventBean has been posted, so for
                            // 1000007 the VIP header refresh always comes after the login event.
                            if (isRegisterLogin == 1000007) {
                                // 更新 vip中心 用户信息
                                EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO);
                            }
                        }
                        // 更新用户特权信息
                        UserHttpClient.getInstance().getUserConduct(context);
                    }

                    @Override
                    public void onFail(String msg, int code, Map<String, String> params) {
                        // A failed fetch calls clearUserInfo, not the clearAllUserInfo that
                        // getUserCheck uses. It posts no events, does not set the welfare flag and
                        // does not request privilege data.
                        MMKVUserManager.getInstance().clearUserInfo();
                    }
                }, context, Environment.USER_INFO, null, false);
        // Like getUserCheck, this subscriber is not added to any composite, so no caller can
        // dispose it.
        toSubscribe(flowable, subscriber);
    }

    // 请求 vip特权信息
    public void getUserConduct(Context context) {
        // The variant saveMyUserInfo calls. Its own listener stores the privilege data, so the
        // caller gets neither a callback nor a handle.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserConductBean>> flowable = getHttpService(UserHttpService.class).getUserConduct(params);
        MySubscriber<UserConductBean> subscriber =
                new MySubscriber<>(new SubscriberListener<UserConductBean>() {
                    @Override
                    public void onSuccessful(UserConductBean data, int code, Map<String, String> params) {
                        // A null result is ignored and leaves any privilege data stored earlier in
                        // place. Failures are ignored as well, because the empty onFail below does
                        // nothing.
                        if (data != null) {
                            MMKVUserManager.getInstance().saveUserConduct(data);
                        }
                    }

                    @Override
                    public void onFail(String msg, int code, Map<String, String> params) {
                    }
                }, context, 5079, null, false);
        // No disposable is taken here, unlike the four-argument overload below.
        toSubscribe(flowable, subscriber);
    }

    // 请求 vip特权信息
    public void getUserConduct(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, boolean isShowLoading) {
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserConductBean>> flowable = getHttpService(UserHttpService.class).getUserConduct(params);
        // Shares tag 5079 and the service method with the one-argument overload, but nothing here
        // calls saveUserConduct. Storing or using the result is left entirely to the caller's
        // listener.
        MySubscriber<UserConductBean> appSubscriber = new MySubscriber<>(listener, context, 5079, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    //======================= 上边是主登录页面接口==============================//

    // 用户信息接口
    public void getSimpleUserInfo(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener,
                                  String other_user_id) {
        // Sends only the other user's id through its setter. This method takes no loading flag, so
        // the subscriber is always created with false.
        SimpleUserInfoRequest request = new SimpleUserInfoRequest();
        request.setOtherUserId(other_user_id);
        Flowable<HttpResult<UserInfoBean>> flowable = getHttpService(UserHttpService.class).getSimpleUserInfo(request);
        MySubscriber<UserInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.SIMPLE_USER_INFO, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户信息接口
    public void getUserInfo(Context context, ListCompositeDisposable disposable,
                            SubscriberListener listener, boolean isShowLoading,
                            String other_user_id) {
        // Uses the same service method and USER_INFO tag as saveMyUserInfo, but sets other_user_id
        // from the caller. Nothing is stored and no events are posted here; the reply goes only to
        // the caller's listener.
        UserBodyRequest request = new UserBodyRequest();
        //用户 需要获取 其他用户信息
        request.setOther_user_id(other_user_id);
        Flowable<HttpResult<UserPersonalHomeHeadBean>> flowable = getHttpService(UserHttpService.class).getUserInfo(request);
        MySubscriber<UserPersonalHomeHeadBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 根据用户昵称获取用户数据
    public void getUserInfoByName(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener, boolean isShowLoading,
                                  String userName) {
        // Looks up a profile by nickname through its own endpoint and the USER_INFO_BYNAME tag.
        // The reply type is the same UserPersonalHomeHeadBean that getUserInfo returns, so one
        // view can render either.
        UserBodyRequest request = new UserBodyRequest();
        request.setName(userName);
        Flowable<HttpResult<UserPersonalHomeHeadBean>> flowable = getHttpService(UserHttpService.class).getUserInfoByName(request);
        MySubscriber<UserPersonalHomeHeadBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_INFO_BYNAME, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户资料页面数据获取
    public void getUserPersonalInfo(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading) {
        // Sends only base parameters. The reply is a UserPersonalInfoBean, a different type from
        // the UserPersonalHomeHeadBean that getUserInfo returns.
        BaseRequestParams request = new BaseRequestParams();
        Flowable<HttpResult<UserPersonalInfoBean>> flowable = getHttpService(UserHttpService.class).getUserPersonalInfo(request);
        MySubscriber<UserPersonalInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_PERSONAL_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 用户账户信息
    public void getUserAccountInfo(Context context, ListCompositeDisposable disposable,
                                   SubscriberListener listener, boolean isShowLoading) {
        // Base parameters only. The reply type is UserAccountInfoOldBean, delivered under
        // MAIN_USER_ACCOUNT_INFO.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserAccountInfoOldBean>> flowable = getHttpService(UserHttpService.class).getUserAccountInfo(params);
        MySubscriber<UserAccountInfoOldBean> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_USER_ACCOUNT_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 用户绑定信息
    public void getUserBindInfo(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener, boolean isShowLoading) {
        // The BaseRequestParams is built inline, because this call has no inputs besides the base
        // parameters.
        Flowable<HttpResult<UserBindInfoBean>> flowable = getHttpService(UserHttpService.class).getUserBindInfo(new BaseRequestParams());
        MySubscriber<UserBindInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BIND_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 关注的作者列表接口
    public void getPersonalArtistList(Context context, ListCompositeDisposable disposable,
                                      SubscriberListener listener, boolean isShowLoading,
                                      int pageNum, int pageSize, String other_user_id, int type) {
        // Paging values and the other user's id are passed through without range checks. Unlike
        // getPersonalWorkList and getBookCheckList, this method also copies type onto the request.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        requset.setType(type);
        // The Flowable yields MainListDataBean<UserWorkListBean>, but the subscriber below is
        // typed Object, so the listener gets the value without a compile-time element type.
        Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> flowable = getHttpService(UserHttpService.class).getPersonalArtistList(requset);
        // Tag 2001 is used only here. The result is a page, as the illustration manager casts it.
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, 2001, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取我的作品列表
    public void getPersonalWorkList(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener<List<ArtistRecommendBean>> listener,
                                    boolean isShowLoading, int pageNum, int pageSize,
                                    String other_user_id, int type) {
        // Same request shape as getPersonalArtistList without type, sent to the work-list
        // endpoint. The listener is declared for List<ArtistRecommendBean> while the Flowable
        // yields MainListDataBean<UserWorkListBean>. This compiles because the subscriber variable
        // uses the raw MySubscriber type.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> flowable = getHttpService(UserHttpService.class).getPersonalWorkList(requset);
        MySubscriber appSubscriber = new MySubscriber<>(listener, context, Environment.USER_WORK_LIST, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取我发布的作品列表
    public void getBookCheckList(Context context, ListCompositeDisposable disposable,
                                 SubscriberListener<List<ArtistRecommendBean>> listener,
                                 boolean isShowLoading,
                                 int pageNum, int pageSize, String other_user_id, int type) {
        UserBodyRequest requset = new UserBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        Flowable<HttpResult<MainListDataBean<UserWorkListBean>>> flowable = getHttpService(UserHttpService.class).getBookCheckList(requset);
        // Same request fields as getPersonalWorkList, but sent to the book-check endpoint under
        // the fixed tag 5005.
        MySubscriber appSubscriber = new MySubscriber<>(listener, context, 5005, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户个人主页 动态列表
    public void getPersonalDynamicList(Context context, ListCompositeDisposable disposable,
                                       SubscriberListener listener,
                                       boolean isShowLoading, int pageNum, int pageSize, String other_user_id) {
        // Paging plus other_user_id, as in the work lists. The reply is a page of
        // DynamicRecommendBean under tag 4001.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        Flowable<HttpResult<MainListDataBean<DynamicRecommendBean>>> flowable = getHttpService(UserHttpService.class).getPersonalDynamicList(requset);
        MySubscriber<MainListDataBean<DynamicRecommendBean>> appSubscriber = new MySubscriber<>(listener, context, 4001, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }


    // 查询 用户阅读偏好
    public void checkUserCategory(Context context, ListCompositeDisposable disposable, SubscriberListener listener, boolean isShowLoading) {
        // The reply is typed Object, so the caller's listener decides how to read whatever the
        // read-hobby check returns.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).checkUserReadHobby(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_READ_HOBBY, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取用户列表的关注列表
    public void getUserFollowList(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener,
                                  boolean isShowLoading, int pageNum, int pageSize, String other_user_id) {
        // The follow and fan lists build identical DynamicBodyRequest objects from the same three
        // inputs. Only the service method and the tag differ: MAIN_USER_FOLLOW here,
        // MAIN_USER_FANS in getUserFansList.
        DynamicBodyRequest requset = new DynamicBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        Flowable<HttpResult<MainListDataBean<DynamicFollowHeadBean>>> flowable = getHttpService(UserHttpService.class).getUserFollowList(requset);
        MySubscriber<MainListDataBean<DynamicFollowHeadBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_USER_FOLLOW, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取用户列表的粉丝列表
    public void getUserFansList(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener, boolean isShowLoading,
                                int pageNum, int pageSize, String other_user_id) {
        // Mirror of getUserFollowList that goes to the fans endpoint under MAIN_USER_FANS. The
        // reply type is the same page of DynamicFollowHeadBean.
        DynamicBodyRequest requset = new DynamicBodyRequest();
        requset.setPageNum(pageNum);
        requset.setPageSize(pageSize);
        requset.setOther_user_id(other_user_id);
        Flowable<HttpResult<MainListDataBean<DynamicFollowHeadBean>>> flowable = getHttpService(UserHttpService.class).getUserFansList(requset);
        MySubscriber<MainListDataBean<DynamicFollowHeadBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_USER_FANS, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 注册校验绑定手机号
    public void getUserCheckbindingphone(Context context, ListCompositeDisposable disposable,
                                         SubscriberListener listener, boolean isShowLoading,
                                         String phone, String code) {
        UserCheckBindingPhoneRequset requset = new UserCheckBindingPhoneRequset();
        requset.phone = phone;
        requset.code = code;
        // This variant always sends type 3. getUserCheckbindingphone2 takes type from the caller
        // along with the third-party profile fields. Both call the same service method under
        // USER_CHECKBINDINGPHONE, so a listener shared by both cannot tell the replies apart by
        // tag.
        requset.type = 3;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).getUserCheckbindingphone(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECKBINDINGPHONE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 登录校验绑定手机号
    public void getUserCheckbindingphone2(Context context, ListCompositeDisposable disposable,
                                          SubscriberListener listener, boolean isShowLoading,
                                          String phone, String code, String nickname, String headimgurl, String openid, String unionid, int type) {
        // Carries phone and code together with nickname, avatar URL, openid, unionid and the
        // caller's type, all on one UserCheckBindingPhoneRequset.
        UserCheckBindingPhoneRequset requset = new UserCheckBindingPhoneRequset();
        requset.phone = phone;
        requset.code = code;
        requset.nickname = nickname;
        requset.headimgurl = headimgurl;
        requset.openid = openid;
        requset.unionid = unionid;
        requset.type = type;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).getUserCheckbindingphone(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECKBINDINGPHONE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 注册获取绑定手机号
    public void getUserBindingphone(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading,
                                    String phone) {
        // Only phone is set. Every other field keeps whatever default UserCheckBindingPhoneRequset
        // gives it.
        UserCheckBindingPhoneRequset requset = new UserCheckBindingPhoneRequset();
        requset.phone = phone;
        Flowable<HttpResult<UserBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).getUserBindingphone(requset);
        MySubscriber<UserBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BINDINGPHONE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 绑定手机号
    public void getUserBindingphone2(Context context, ListCompositeDisposable disposable,
                                     SubscriberListener listener, boolean isShowLoading,
                                     String phone, String nickname, String headimgurl, String openid, String unionid, int type) {
        // Like getUserBindingphone, but also fills the third-party fields and type. Unlike
        // getUserCheckbindingphone2, no code is sent. Both binding methods share the
        // USER_BINDINGPHONE tag.
        UserCheckBindingPhoneRequset requset = new UserCheckBindingPhoneRequset();
        requset.phone = phone;
        requset.nickname = nickname;
        requset.headimgurl = headimgurl;
        requset.openid = openid;
        requset.unionid = unionid;
        requset.type = type;
        Flowable<HttpResult<UserBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).getUserBindingphone(requset);
        MySubscriber<UserBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BINDINGPHONE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 校验 验证码
    public void checkUserCode(Context context, ListCompositeDisposable disposable,
                              SubscriberListener listener, boolean isShowLoading,
                              String code, String phone) {
        // Reuses UserLoginOutRequest to carry code and phone. The reply is parsed as the same
        // UserCheckBindingPhoneBean that the binding calls return.
        UserLoginOutRequest request = new UserLoginOutRequest();
        request.code = code;
        request.phone = phone;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).checkUserCode(request);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 支付宝 绑定
    public void bindZfb(Context context, ListCompositeDisposable disposable,
                        SubscriberListener listener, boolean isShowLoading,
                        String openid) {
        // The Alipay bind sends only openid, carried on a UserLoginRequest.
        UserLoginRequest requset = new UserLoginRequest();
        requset.openid = openid;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).bindZfb(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BIND_ZFB, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 支付宝 校验绑定
    public void checkBindZfb(Context context, ListCompositeDisposable disposable,
                             SubscriberListener listener, boolean isShowLoading,
                             String code) {
        // The Alipay check sends code, not openid, unlike the QQ and WeChat check calls.
        UserLoginRequest requset = new UserLoginRequest();
        requset.code = code;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).checkBindZfb(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_BIND_ZFB, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // QQ 绑定
    public void bindQQ(Context context, ListCompositeDisposable disposable,
                       SubscriberListener listener, boolean isShowLoading,
                       String openid) {
        // QQ binding and its check each send only openid, to separate service methods under
        // separate tags.
        UserLoginRequest requset = new UserLoginRequest();
        requset.openid = openid;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).bindQQ(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BIND_QQ, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // QQ 校验绑定
    public void checkBindQq(Context context, ListCompositeDisposable disposable,
                            SubscriberListener listener, boolean isShowLoading,
                            String openid) {
        // Builds the same one-field request as bindQQ and sends it to the check endpoint.
        UserLoginRequest requset = new UserLoginRequest();
        requset.openid = openid;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).checkBindQq(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_BIND_QQ, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // WX 绑定
    public void bindWx(Context context, ListCompositeDisposable disposable,
                       SubscriberListener listener, boolean isShowLoading,
                       String openid, String unionid) {
        // WeChat binding sends both openid and unionid. checkBindWx builds the same two-field
        // request for its own endpoint and tag.
        UserLoginRequest requset = new UserLoginRequest();
        requset.openid = openid;
        requset.unionid = unionid;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).bindWx(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BIND_WX, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // WX 校验绑定
    public void checkBindWx(Context context, ListCompositeDisposable disposable,
                            SubscriberListener listener, boolean isShowLoading,
                            String openid, String unionid) {
        // Identical request to bindWx, sent to checkBindWx under USER_CHECK_BIND_WX.
        UserLoginRequest requset = new UserLoginRequest();
        requset.openid = openid;
        requset.unionid = unionid;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).checkBindWx(requset);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_BIND_WX, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户退出登录
    public void loginOutUser(Context context, ListCompositeDisposable disposable,
                             SubscriberListener listener, boolean isShowLoading,
                             String code) {
        // Only code is set on the logout request. The reply is parsed as
        // UserCheckBindingPhoneBean.
        UserLoginOutRequest request = new UserLoginOutRequest();
        request.code = code;
        Flowable<HttpResult<UserCheckBindingPhoneBean>> flowable = getHttpService(UserHttpService.class).loginOutUser(request);
        MySubscriber<UserCheckBindingPhoneBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_LOGINOUT, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 发起注销 发送短信
    public void sendNoPhoneCode(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener, boolean isShowLoading) {
        // No phone number is sent: the request holds only base parameters, unlike sendPhoneCode,
        // which carries the target number.
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).sendNoPhoneCode(new BaseRequestParams());
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SEND_NOPHONE_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 发送验证码
    public void sendPhoneCode(Context context, ListCompositeDisposable disposable,
                              SubscriberListener listener, boolean isShowLoading,
                              String phone) {
        // phone goes onto a UserLoginRequest, the same carrier userLogin uses. The reply is a
        // plain String.
        UserLoginRequest requset = new UserLoginRequest();
        requset.phone = phone;
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).sendPhoneCode(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SEND_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // vip 充值列表
    public void getPlusVipChargeList(Context context, ListCompositeDisposable disposable,
                                     SubscriberListener listener, boolean isShowLoading) {
        BaseRequestParams params = new BaseRequestParams();
        // getPlusVipChargeList and getPremiumVipChargeList both use tag 5007 and the same
        // List<UserVipCenterBean> reply, but different service methods, so a listener shared by
        // both cannot tell the two lists apart by tag alone.
        Flowable<HttpResult<List<UserVipCenterBean>>> flowable = getHttpService(UserHttpService.class).getVipChargeList(params);
        MySubscriber<List<UserVipCenterBean>> appSubscriber = new MySubscriber<>(listener, context, 5007, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 私享vip 充值列表
    public void getPremiumVipChargeList(Context context, ListCompositeDisposable disposable,
                                        SubscriberListener listener, boolean isShowLoading) {
        BaseRequestParams params = new BaseRequestParams();
        // Premium counterpart of getPlusVipChargeList, with the same tag 5007 and reply type.
        Flowable<HttpResult<List<UserVipCenterBean>>> flowable = getHttpService(UserHttpService.class).getPremiumVipChargeList(params);
        MySubscriber<List<UserVipCenterBean>> appSubscriber = new MySubscriber<>(listener, context, 5007, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 充值页面数据获取
    public void getAccountChargeList(Context context, ListCompositeDisposable disposable,
                                     SubscriberListener listener, boolean isShowLoading) {
        BaseRequestParams params = new BaseRequestParams();
        // Coin and VIP recharge options come back together as one UserCoinAndVipRechargeBean under
        // tag 5008.
        Flowable<HttpResult<UserCoinAndVipRechargeBean>> flowable = getHttpService(UserHttpService.class).getAccountChargeList(params);
        MySubscriber<UserCoinAndVipRechargeBean> appSubscriber = new MySubscriber<>(listener, context, 5008, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 创建 订单
    public void createOrder(Context context, ListCompositeDisposable disposable,
                            SubscriberListener listener, boolean isShowLoading,
                            String gainUserId, String orderType, String payType, String rechargeId, Integer vipId) {
        // gainUserId, orderType, payType and rechargeId are copied exactly as given, with no
        // checks.
        UserCreateOrderRequest requset = new UserCreateOrderRequest();
        requset.setGainUserId(gainUserId);
        requset.setOrderType(orderType);
        requset.setPayType(payType);
        requset.setRechargeId(rechargeId);
        // -1 表示不传 vipId
        if (vipId.intValue() != -1) {
            // Reached for every value except -1, 0 included. For example, vipId 12 is sent, while
            // -1 leaves the request field unset. vipId is unboxed by the intValue check just
            // above, so a null vipId throws a NullPointerException before any service call is
            // made.
            requset.setVipId(vipId);
        }
        Flowable<HttpResult<UserAccountOrderInfoBean>> flowable = getHttpService(UserHttpService.class).createOrder(requset);
        // Creating an order uses tag 5030 and querying one uses 5031, so one listener handling
        // both can still tell the replies apart.
        MySubscriber<UserAccountOrderInfoBean> appSubscriber = new MySubscriber<>(listener, context, 5030, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查询 订单
    public void checkOrder(Context context, ListCompositeDisposable disposable,
                           SubscriberListener listener, boolean isShowLoading,
                           String orderId, String orderType, String payType) {
        // Reuses UserCreateOrderRequest, filling orderId, orderType and payType. The reply type is
        // UserCrashBean, the same type applyCrash returns.
        UserCreateOrderRequest requset = new UserCreateOrderRequest();
        requset.setOrderId(orderId);
        requset.setOrderType(orderType);
        requset.setPayType(payType);
        Flowable<HttpResult<UserCrashBean>> flowable = getHttpService(UserHttpService.class).checkOrder(requset);
        MySubscriber<UserCrashBean> appSubscriber = new MySubscriber<>(listener, context, 5031, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 创建 周期订单
    public void cycleOrder(Context context, ListCompositeDisposable disposable,
                           SubscriberListener listener, boolean isShowLoading,
                           int payType) {
        // payType is an int here, while createOrder and checkOrder take it as a String.
        UserCycleOrderRequest requset = new UserCycleOrderRequest();
        requset.setPayType(payType);
        Flowable<HttpResult<UserCycleOrderInfoBean>> flowable = getHttpService(UserHttpService.class).cycleOrder(requset);
        MySubscriber<UserCycleOrderInfoBean> appSubscriber = new MySubscriber<>(listener, context, 5078, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // vip 中心
    public void getUserVipInfo(Context context, ListCompositeDisposable disposable, SubscriberListener listener) {
        // The loading flag is always off. The standard and premium VIP centre calls share tag 5040
        // and the UserMyVipInfoBean reply type.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserMyVipInfoBean>> flowable = getHttpService(UserHttpService.class).getUserVipInfo(params);
        MySubscriber<UserMyVipInfoBean> appSubscriber = new MySubscriber<>(listener, context, 5040, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 私享vip中心
    public void getUserPremiumVipInfo(Context context, ListCompositeDisposable disposable, SubscriberListener listener) {
        // Premium counterpart of getUserVipInfo, with its own service method but the same tag
        // 5040.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserMyVipInfoBean>> flowable = getHttpService(UserHttpService.class).getUserPremiumVipInfo(params);
        MySubscriber<UserMyVipInfoBean> appSubscriber = new MySubscriber<>(listener, context, 5040, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 充值页面倒计时获取
    public void getCountdown(Context context, ListCompositeDisposable disposable,
                             SubscriberListener listener, boolean isShowLoading) {
        // Reads the countdown offer under tag 6016. startCountdown uses 6017, so the two replies
        // stay distinct.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserCountdownPreferentialBean>> flowable = getHttpService(UserHttpService.class).getCountdown(params);
        MySubscriber<UserCountdownPreferentialBean> appSubscriber = new MySubscriber<>(listener, context, 6016, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 开始用户倒计时优惠
    public void startCountdown(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, boolean isShowLoading) {
        BaseRequestParams params = new BaseRequestParams();
        // Sends only base parameters. The reply is typed Object.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).startCountdown(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, 6017, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取首充信息
    public void getUserFirstCharge(Context context, ListCompositeDisposable disposable,
                                   SubscriberListener listener, int tag) {
        // The tag comes from the caller instead of a fixed constant, and the loading flag is
        // always off.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserGetFirstChargeBean>> flowable = getHttpService(UserHttpService.class).getUserFirstCharge(params);
        MySubscriber<UserGetFirstChargeBean> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取金额记录
    public void getBanlanceDetailsList(Context context, ListCompositeDisposable disposable,
                                       SubscriberListener listener, boolean isShowLoading,
                                       int pageNum, int pageSize, String date) {
        // pageSize, pageNum and date are copied as given, and date is passed on as the caller's
        // string without parsing. getRewardIncomeList builds the same three-field request.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setDate(date);
        Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> flowable = getHttpService(UserHttpService.class).getBanlanceDetailsList(params);
        MySubscriber<MainListDataBean<UserRewardDetailsBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BALANCE_DETAILS, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取消费记录
    public void getConsumeRecordList(Context context, ListCompositeDisposable disposable,
                                     SubscriberListener listener, boolean isShowLoading,
                                     int pageNum) {
        // Consume, recharge and reward records each send only pageNum and share the
        // USER_WALLET_RECORD tag. A listener used for more than one of them sees the same tag each
        // time, and pageSize is left at whatever the request bean defaults to.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageNum(pageNum);
        Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> flowable = getHttpService(UserHttpService.class).getConsumeRecordList(params);
        MySubscriber<MainListDataBean<UserWalletRecordBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_WALLET_RECORD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取充值记录
    public void getRechargeRecordList(Context context, ListCompositeDisposable disposable,
                                      SubscriberListener listener, boolean isShowLoading,
                                      int pageNum) {
        // Recharge records, built the same way as getConsumeRecordList.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageNum(pageNum);
        Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> flowable = getHttpService(UserHttpService.class).getRechargeRecordList(params);
        MySubscriber<MainListDataBean<UserWalletRecordBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_WALLET_RECORD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取打赏记录
    public void getRewardRecordList(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading,
                                    int pageNum) {
        // Reward records, with the same request shape and tag as the other two wallet lists.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageNum(pageNum);
        Flowable<HttpResult<MainListDataBean<UserWalletRecordBean>>> flowable = getHttpService(UserHttpService.class).getRewardRecordList(params);
        MySubscriber<MainListDataBean<UserWalletRecordBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_WALLET_RECORD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取打赏收益记录
    public void getRewardIncomeList(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading,
                                    int pageNum, int pageSize, String date) {
        // Built like getBanlanceDetailsList but sent to the reward-income service method under
        // USER_REWARD_INCOME.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setDate(date);
        Flowable<HttpResult<MainListDataBean<UserRewardDetailsBean>>> flowable = getHttpService(UserHttpService.class).getRewardIncomeList(params);
        MySubscriber<MainListDataBean<UserRewardDetailsBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_REWARD_INCOME, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取消息数据
    public void getMyMessageList(Context context,
                                 ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading, int messageType, int pageNum, int pageSize) {
        // Reuses UserWalletRecordRequestBean to carry messageType along with the paging values.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setMessageType(messageType);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<UserMyMessageBean>>> flowable = getHttpService(UserHttpService.class).getMyMessageList(params);
        MySubscriber<MainListDataBean<UserMyMessageBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_MY_MESSAGE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 意见反馈列表
    public void getFeedBackList(Context context,
                                ListCompositeDisposable disposable,
                                SubscriberListener listener,
                                boolean isShowLoading, int pageNum) {
        // The feedback list pages by pageNum only, again carried on UserWalletRecordRequestBean.
        UserWalletRecordRequestBean params = new UserWalletRecordRequestBean();
        params.setPageNum(pageNum);
        Flowable<HttpResult<MainListDataBean<UserMyFeedBackBean>>> flowable = getHttpService(UserHttpService.class).getFeedBackList(params);
        MySubscriber<MainListDataBean<UserMyFeedBackBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_FEEDBACKLIST, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 作品审核 数据
    public void getChapterRefuseInfo(Context context,
                                     ListCompositeDisposable disposable,
                                     SubscriberListener listener,
                                     String checkBookId) {
        // checkBookId is the only field, carried on a UserPublishWorkRequest. The loading flag is
        // fixed off.
        UserPublishWorkRequest params = new UserPublishWorkRequest();
        params.setCheckBookId(checkBookId);
        Flowable<HttpResult<UserChapterRefuseBean>> flowable = getHttpService(UserHttpService.class).getChapterRefuseInfo(params);
        MySubscriber<UserChapterRefuseBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHAPTER_REFUSEREASON, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 指定开启推荐
    public void getAssignopenrecommend(Context context,
                                       ListCompositeDisposable disposable,
                                       SubscriberListener listener) {
        // No inputs besides base parameters, and no loading indicator.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserGetAssignOpenRecommendBean>> flowable = getHttpService(UserHttpService.class).getAssignopenrecommend(params);
        MySubscriber<UserGetAssignOpenRecommendBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHAPTER_GETASSIGNOPENRECOMMEND_KEY, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 会员限时折扣 数据
    public void getMemberLimitDiscounts(Context context, ListCompositeDisposable disposable,
                                        SubscriberListener listener, boolean isShowLoading) {
        // Tag 5080. The reply type is MemberLimitDiscountsResponseBean.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<MemberLimitDiscountsResponseBean>> flowable = getHttpService(UserHttpService.class).getMemberLimitDiscounts(params);
        MySubscriber<MemberLimitDiscountsResponseBean> appSubscriber = new MySubscriber<>(listener, context, 5080, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 金币礼包数据
    public void getUserGiftBag(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, int tag) {
        // Caller-chosen tag and no loading indicator, as in getUserFirstCharge.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<UserGiftBagResultBean>> flowable = getHttpService(UserHttpService.class).getUserGiftBag(params);
        MySubscriber<UserGiftBagResultBean> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }


    // 领取 金币礼包数据
    public void userGetGiftBag(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, int tag) {
        // Calls the service method getUserGetGiftBagForAnother and expects a String reply. The tag
        // comes from the caller.
        BaseRequestParams params = new BaseRequestParams();
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getUserGetGiftBagForAnother(params);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 阅读记录
    public void getUserReadRecordList(Context context,
                                      ListCompositeDisposable disposable,
                                      SubscriberListener listener,
                                      boolean isShowLoading, int pageNum, int pageSize) {
        // getUserReadRecordList and getUserReadLatelyRecordList send the same request to the same
        // service method. Only the tag differs, USER_READ_RECORD_LIST here and
        // USER_READ_RECORD_LATELY_LIST there, and that tag is the only thing separating their
        // replies.
        UserBodyRequest params = new UserBodyRequest();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> flowable = getHttpService(UserHttpService.class).getUserReadRecordList(params);
        MySubscriber<MainListDataBean<UserReadRecordBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_READ_RECORD_LIST, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 最近阅读
    public void getUserReadLatelyRecordList(Context context,
                                            ListCompositeDisposable disposable,
                                            SubscriberListener listener,
                                            boolean isShowLoading, int pageNum, int pageSize) {
        // Same service method and request as getUserReadRecordList. Only the tag differs.
        UserBodyRequest params = new UserBodyRequest();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        Flowable<HttpResult<MainListDataBean<UserReadRecordBean>>> flowable = getHttpService(UserHttpService.class).getUserReadRecordList(params);
        MySubscriber<MainListDataBean<UserReadRecordBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_READ_RECORD_LATELY_LIST, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 书籍目录信息
    public void getChapterHeadInfo(Context context,
                                   ListCompositeDisposable disposable,
                                   SubscriberListener listener,
                                   boolean isShowLoading, String checkBookId) {
        // checkBookId is the only field on the UserBookSubsectionRequest. The reply type is
        // UserChapterHeadBean.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setCheckBookId(checkBookId);
        Flowable<HttpResult<UserChapterHeadBean>> flowable = getHttpService(UserHttpService.class).getChapterHeadInfo(params);
        MySubscriber<UserChapterHeadBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHAPTER_HEADINFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 已发布列表
    public void getPublishChapter(Context context,
                                  ListCompositeDisposable disposable,
                                  SubscriberListener listener,
                                  boolean isShowLoading, String checkBookId, int type) {
        // type is written to orderBy. The published and draft chapter lists build the same request
        // and differ only in service method and tag.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setCheckBookId(checkBookId);
        params.setOrderBy(type);
        Flowable<HttpResult<List<UserWorkChapterBean.ChapterCheckListBean>>> flowable = getHttpService(UserHttpService.class).getPublishChapter(params);
        MySubscriber<List<UserWorkChapterBean.ChapterCheckListBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_PUBLISH_CHAPTER, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 草稿箱列表
    public void getDraftChapter(Context context,
                                ListCompositeDisposable disposable,
                                SubscriberListener listener,
                                boolean isShowLoading, String checkBookId, int type) {
        // Draft counterpart of getPublishChapter, also writing type to orderBy.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setCheckBookId(checkBookId);
        params.setOrderBy(type);
        Flowable<HttpResult<List<UserWorkChapterBean.ChapterCheckListBean>>> flowable = getHttpService(UserHttpService.class).getDraftChapter(params);
        MySubscriber<List<UserWorkChapterBean.ChapterCheckListBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_DRAFT_CHAPTER, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查询是否含有分卷
    public void checkSubsection(Context context,
                                ListCompositeDisposable disposable,
                                SubscriberListener listener,
                                boolean isShowLoading, String checkBookId, int type) {
        // Also writes type to orderBy, while addSubsection writes its type to order. The two
        // fields are not interchangeable.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setCheckBookId(checkBookId);
        params.setOrderBy(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).checkSubsection(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_SUBSECTION, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 新增 分卷
    public void addSubsection(Context context,
                              ListCompositeDisposable disposable,
                              SubscriberListener listener,
                              boolean isShowLoading, String checkBookId, int type) {
        // type goes to order here, not to orderBy as in checkSubsection.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setCheckBookId(checkBookId);
        params.setOrder(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).addSubsection(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_ADD_SUBSECTION, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 删除 分卷
    public void delSubsection(Context context,
                              ListCompositeDisposable disposable,
                              SubscriberListener listener,
                              boolean isShowLoading,int volumeId) {
        // Deletion is keyed by volumeId alone. No checkBookId is sent.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.setVolumeId(volumeId);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).delSubsection(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_DEL_SUBSECTION, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查看 章节信息
    public void checkChapterInfo(Context context,
                                 ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading, String checkContentId, String checkBookId) {
        // checkContentId is set as a public field while checkBookId goes through its setter. Both
        // end up on the same request.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.checkContentId = checkContentId;
        params.setCheckBookId(checkBookId);
        Flowable<HttpResult<UserMyChapterInfoBean>> flowable = getHttpService(UserHttpService.class).checkChapterInfo(params);
        MySubscriber<UserMyChapterInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_CHAPTER_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 删除 章节信息
    public void delChapterInfo(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading, String checkContentId, String checkBookId, int state) {
        // state is copied onto the request along with checkContentId and checkBookId. The reply is
        // a String.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.checkContentId = checkContentId;
        params.setCheckBookId(checkBookId);
        params.state = state;
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).delChapterInfo(params);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_DEL_CHAPTER, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 删除 草稿信息
    public void delDraftInfo(Context context,
                             ListCompositeDisposable disposable,
                             SubscriberListener listener,
                             boolean isShowLoading, String draftId, String checkBookId) {
        // A draft is addressed by draftId together with checkBookId.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.draftId = draftId;
        params.setCheckBookId(checkBookId);
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).delDraftInfo(params);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_DEL_DRAFT, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查看 草稿中章节信息
    public void checkDraftInfo(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading, String draftId, String checkBookId) {
        // Same two fields as delDraftInfo. The reply type is UserMyChapterInfoBean, as in
        // checkChapterInfo.
        UserBookSubsectionRequest params = new UserBookSubsectionRequest();
        params.draftId = draftId;
        params.setCheckBookId(checkBookId);
        Flowable<HttpResult<UserMyChapterInfoBean>> flowable = getHttpService(UserHttpService.class).checkDraftInfo(params);
        MySubscriber<UserMyChapterInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CHECK_DRAFT_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 新增和编辑 文章信息
    public void addChapterInfo(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               UserAddChapterInfoRequest params) {
        // The caller builds the UserAddChapterInfoRequest in full; this method only sends it.
        // updateDraftInfo takes the same request type.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).addChapterInfo(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_ADD_CHAPTER, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 新增 作品
    public void publishWork(Context context,
                            ListCompositeDisposable disposable,
                            SubscriberListener listener,
                            boolean isShowLoading,
                            String bookTitle, String bookIntro,
                            int categoryId, String coverUrl, String plotlabel) {
        // Five book fields are set. The reply is UserChapterHeadBean, the same type
        // getChapterHeadInfo returns.
        UserPublishWorkRequest params = new UserPublishWorkRequest();
        params.setBookTitle(bookTitle);
        params.setBookIntro(bookIntro);
        params.setCategoryId(categoryId);
        params.setCoverUrl(coverUrl);
        params.setPlotlabel(plotlabel);
        Flowable<HttpResult<UserChapterHeadBean>> flowable = getHttpService(UserHttpService.class).publishWork(params);
        MySubscriber<UserChapterHeadBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_PUBLISH_WORK, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 保存 作品标签
    public void saveTags(Context context,
                         ListCompositeDisposable disposable,
                         SubscriberListener listener,
                         boolean isShowLoading,
                         String tagName) {
        // A single tagName is sent. The reply type is UserSaveTagBean.
        UserBodyRequest params = new UserBodyRequest();
        params.setTagName(tagName);
        Flowable<HttpResult<UserSaveTagBean>> flowable = getHttpService(UserHttpService.class).saveTags(params);
        MySubscriber<UserSaveTagBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SAVE_TAGS, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 文件上传接口
    public void userFileUpload(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               List<String> path) {
        // The path list is turned into multipart parts by filesToMultipartBodyParts while the
        // argument is evaluated, so that conversion runs on the calling thread at call time,
        // before toSubscribe.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).imageUpload(
                HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(path)
        );
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.HTTP_GET_IMAGE_UPLOAD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 文件上传接口
    public void userFileUpload(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               File path) {
        // The File overload calls the same plural filesToMultipartBodyParts and uses the same
        // endpoint and tag as the list overload. The single-file uploads further down call
        // filesToMultipartBodyPart instead.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).imageUpload(
                HttpImageUploadUtils.getInstance().filesToMultipartBodyParts(path)
        );
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.HTTP_GET_IMAGE_UPLOAD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 标记 消息已读
    public void changeMessageRead(Context context,
                                  ListCompositeDisposable disposable,
                                  SubscriberListener listener,
                                  Integer messageType) {
        // A null messageType leaves the request unset and the map empty but non-null. For example,
        // 3 goes onto the request and into the map as messageType=3, and the map is handed to
        // MySubscriber with the USER_MESSAGE_CHANGEREAD tag.
        Map<String, Object> param = new HashMap<>();
        UserWalletRecordRequestBean requestBean = new UserWalletRecordRequestBean();
        if (messageType != null) {
            requestBean.setMessageType(messageType);
            param.put("messageType", messageType);
        }
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).changeMessageRead(requestBean);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_MESSAGE_CHANGEREAD, param, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查询 消息是否已读
    public void getMessageIsRead(Context context,
                                 ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 Integer messageType) {
        // Same null handling as changeMessageRead. The reply is an Integer.
        Map<String, Object> param = new HashMap<>();
        UserWalletRecordRequestBean requestBean = new UserWalletRecordRequestBean();
        if (messageType != null) {
            requestBean.setMessageType(messageType);
            param.put("messageType", messageType);
        }
        Flowable<HttpResult<Integer>> flowable = getHttpService(UserHttpService.class).getMessageIsRead(requestBean);
        MySubscriber<Integer> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_MESSAGE_ISREAD, param, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 查询 消息已读详情
    public void getMessageIsReadDetails(Context context,
                                        ListCompositeDisposable disposable,
                                        SubscriberListener listener) {
        // Base parameters only. The reply type is UserMessageReadBean, under USER_MESSAGE_NOTREAD.
        Flowable<HttpResult<UserMessageReadBean>> flowable = getHttpService(UserHttpService.class).getMessageIsReadDetails(new BaseRequestParams());
        MySubscriber<UserMessageReadBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_MESSAGE_NOTREAD, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 我的书架
    public void getUserBookShelf(Context context, ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading) {
        // Sends an empty UserBodyRequest. The reply is a List of UserBookShelfBean.
        UserBodyRequest requset = new UserBodyRequest();
        Flowable<HttpResult<List<UserBookShelfBean>>> flowable = getHttpService(UserHttpService.class).getUserBookShelf(requset);
        MySubscriber<List<UserBookShelfBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BOOK_SHELF, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 删除 书架数据
    public void bookShelfDel(Context context, ListCompositeDisposable disposable,
                             SubscriberListener listener, boolean isShowLoading, ArrayList<String> ids) {
        // ids go to bookIds here, while readRecordfDel and localBookShelfDel use setIds.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setBookIds(ids);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).bookShelfDel(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BOOK_SHELF_DEL, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 书架背景
    public void getBookShelfTopBg(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener, boolean isShowLoading) {
        // Base parameters only. The reply is typed Object.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).getBookShelfTopBg(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_TOP_BG_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 书架顶部数据
    public void getUserBookShelfTop(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading, int num, int random) {
        // Sends base parameters under USER_BOOK_SHELF_TOP. The reply is typed Object.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).getUserBookShelfTop(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BOOK_SHELF_TOP, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 用户签到信息
    public void getUserSignInfo(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener) {
        // The loading flag is fixed off. The reply type is UserSignInfoBean.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<UserSignInfoBean>> flowable = getHttpService(UserHttpService.class).getUserSignInfo(requset);
        MySubscriber<UserSignInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SIGN_INFO, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 校验是否签到
    public void getUserSignInType(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener, int tag) {
        // Calls getUserCheckWhetherSign with a caller-chosen tag. The reply is a String.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getUserCheckWhetherSign(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 提现 申请
    public void applyCrash(Context context, ListCompositeDisposable disposable,
                           SubscriberListener listener, boolean isShowLoading,
                           double sum, int signId) {
        // sum goes to rmb as a double and signId to type, on a UserLoginOutRequest. For example,
        // sum 10.5 with signId 1 sends rmb 10.5 and type 1.
        UserLoginOutRequest requset = new UserLoginOutRequest();
        requset.rmb = sum;
        requset.type = signId;
        Flowable<HttpResult<UserCrashBean>> flowable = getHttpService(UserHttpService.class).applyCrash(requset);
        MySubscriber<UserCrashBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_CRASH_APPLY, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 解绑
    public void unbindInfo(Context context, ListCompositeDisposable disposable,
                           SubscriberListener listener, boolean isShowLoading,
                           int signId) {
        // Only type is set, from signId, on the same carrier class applyCrash uses.
        UserLoginOutRequest requset = new UserLoginOutRequest();
        requset.type = signId;
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).unbindInfo(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_UNBIND_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 提交 意见反馈
    public void addFeedBack(Context context, ListCompositeDisposable disposable,
                            SubscriberListener listener, boolean isShowLoading,
                            String feedback_content, String feedback_images, String qq, String telephone, String phone_type) {
        // All five feedback fields are passed through as given.
        UserAddFeedBackRequest requset = new UserAddFeedBackRequest();
        requset.setFeedback_content(feedback_content);
        requset.setFeedback_images(feedback_images);
        requset.setQq(qq);
        requset.setTelephone(telephone);
        requset.setPhone_type(phone_type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).addFeedBack(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_ADD_FEEDBACK, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 删除 阅读记录
    public void readRecordfDel(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, boolean isShowLoading, ArrayList<String> ids) {
        // ids are set with setIds. Compare bookShelfDel, which uses setBookIds.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setIds(ids);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).readRecordfDel(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_READ_RECORD_DEL, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 本地书 书架书籍
    public void getShelfLocalBookList(Context context,
                                      ListCompositeDisposable disposable,
                                      SubscriberListener listener, boolean isShowLoading) {
        // The reply is an ArrayList of LocalBookInfoBean.
        UserBodyRequest requset = new UserBodyRequest();
        Flowable<HttpResult<ArrayList<LocalBookInfoBean>>> flowable = getHttpService(UserHttpService.class).shelfLocalBookList(requset);
        MySubscriber<ArrayList<LocalBookInfoBean>> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_LOCAL_BOOK_LIST_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 本地书 删除
    public void localBookShelfDel(Context context, ListCompositeDisposable disposable,
                                  SubscriberListener listener,
                                  boolean isShowLoading, ArrayList<String> ids) {
        // Same setIds carrier as readRecordfDel, sent to the local-book delete endpoint.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setIds(ids);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).localBookShelfDel(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_LOCAL_BOOK_DEL_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 本地书 更新书名
    public void updateLocalBookName(Context context,
                                    ListCompositeDisposable disposable,
                                    SubscriberListener listener, boolean isShowLoading,
                                    String netName, int id) {
        // netName and the int id go onto a ShelfImportBookRequst.
        ShelfImportBookRequst requset = new ShelfImportBookRequst();
        requset.setNet_name(netName);
        requset.setId(id);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateLocalBookName(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_UPDATE_BOOK_NAME_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 本地书 上报阅读记录
    public void addLocalBookReadCount(Context context,
                                      ListCompositeDisposable disposable,
                                      SubscriberListener listener,
                                      boolean isShowLoading,
                                      LocalBookReadRecordRequest params) {
        // A null context returns before any service call is made. The listener is never called and
        // nothing is added to the disposable.
        if (context == null) {
            return;
        }
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).addLocalBookReadCount(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_UPDATE_BOOK_RECORD_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 上传 书架背景
    public void shelfTopBgUpload(Context context,
                                 ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading,
                                 File path) {
        // A single File is converted with filesToMultipartBodyPart. The reply is a String.
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).shelfTopBgUpload(
                HttpImageUploadUtils.getInstance().filesToMultipartBodyPart(path)
        );
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.SHELF_BG_UPLOAD_CODE, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 关注作者
    public void addFollowAuthor(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener, boolean isShowLoading,
                                String authorId, int index) {
        // position goes into the map only when index is not -1. For example, index 4 gives
        // {position=4} and -1 gives an empty map. The map goes to MySubscriber, not onto the
        // request.
        Map<String, Object> params = new HashMap<>();
        if (index != -1) {
            params.put("position", index);
        }
        UserBodyRequest requset = new UserBodyRequest();
        requset.setAuthorId(authorId);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).addFollowAuthor(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_CHANGE_FOLLOW_AUTHOR, params, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 取消关注作者
    public void cancleFollowAuthor(Context context, ListCompositeDisposable disposable,
                                   SubscriberListener listener,
                                   boolean isShowLoading,
                                   String authorId, int index) {
        // Same position rule and MAIN_CHANGE_FOLLOW_AUTHOR tag as addFollowAuthor, sent to the
        // unfollow endpoint.
        Map<String, Object> params = new HashMap<>();
        if (index != -1) {
            params.put("position", index);
        }
        UserBodyRequest requset = new UserBodyRequest();
        requset.setAuthorId(authorId);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).cancleFollowAuthor(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_CHANGE_FOLLOW_AUTHOR, params, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 是否关注作者
    public void isFollowAuthor(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, boolean isShowLoading,
                               String authorId) {
        // Calls the service method IsFollowAuthor. The reply is a String.
        UserBodyRequest requset = new UserBodyRequest();
        requset.setAuthorId(authorId);
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).IsFollowAuthor(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_IS_FOLLOW_AUTHOR, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 更新 用户信息
    public void updateUserInfo(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               int sex, String personalDes, String backgroundUrl) {
        // sex, personalDes and backgroundUrl are sent together on one UserUpdateInfoRequest.
        UserUpdateInfoRequest requset = new UserUpdateInfoRequest();
        requset.setSex(sex);
        requset.setPersonalDes(personalDes);
        requset.setBackgroundUrl(backgroundUrl);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateUserInfo(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_UPDATE_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 更新 用户昵称
    public void updateUserName(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               String userName) {
        // Only userName is set on the UserUpdateInfoRequest. The tag is 5036, not
        // USER_UPDATE_INFO.
        UserUpdateInfoRequest requset = new UserUpdateInfoRequest();
        requset.setUserName(userName);
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).updateUserName(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, 5036, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 上传 用户头像
    public void userHeadUpload(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               File path) {
        // Avatar upload: one File, one multipart part, a String reply.
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).userHeadUpload(
                HttpImageUploadUtils.getInstance().filesToMultipartBodyPart(path)
        );
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_HEAD_UPLOAD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 上传 背景 图片
    public void userHomeBgUpload(Context context, ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading,
                                 File path) {
        // Same as userHeadUpload, but sent to the background endpoint under the USER_BG_UPLOAD
        // tag.
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).userHomeBgUpload(
                HttpImageUploadUtils.getInstance().filesToMultipartBodyPart(path)
        );
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_BG_UPLOAD, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 作者信息
    public void getAuthorInfo(Context context, ListCompositeDisposable disposable,
                              SubscriberListener listener,
                              boolean isShowLoading,
                              int type) {
        // Only type is set when reading author info.
        UserSaveUserInfoRequest request = new UserSaveUserInfoRequest();
        request.setType(type);
        Flowable<HttpResult<UserWorkPersonalInfoBean>> flowable = getHttpService(UserHttpService.class).getAuthorInfo(request);
        MySubscriber<UserWorkPersonalInfoBean> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_GET_AUTHOR_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 保存 作者信息
    public void saveAuthorInfo(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               String email, String qq, String realName, int sex, String phone, String address, String personalDes, int type) {
        // saveAuthorInfo and updateAuthorInfo fill the same eight fields and share the
        // USER_SAVE_AUTHOR_INFO tag. Only the service method differs, so a listener cannot tell
        // them apart by tag.
        UserSaveUserInfoRequest request = new UserSaveUserInfoRequest();
        request.setEmail(email);
        request.setQq(qq);
        request.setRealName(realName);
        request.setSex(sex);
        request.setPhone(phone);
        request.setAddress(address);
        request.setPersonalDes(personalDes);
        request.setType(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).saveAuthorInfo(request);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SAVE_AUTHOR_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 修改 作者信息
    public void updateAuthorInfo(Context context,
                                 ListCompositeDisposable disposable,
                                 SubscriberListener listener,
                                 boolean isShowLoading,
                                 String email, String qq, String realName, int sex, String phone, String address, String personalDes, int type) {
        // Same fields as saveAuthorInfo, sent to updateAuthorInfo.
        UserSaveUserInfoRequest request = new UserSaveUserInfoRequest();
        request.setEmail(email);
        request.setQq(qq);
        request.setRealName(realName);
        request.setSex(sex);
        request.setPhone(phone);
        request.setAddress(address);
        request.setPersonalDes(personalDes);
        request.setType(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateAuthorInfo(request);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_SAVE_AUTHOR_INFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 修改 作品信息
    public void updateBookInfo(Context context,
                               ListCompositeDisposable disposable,
                               SubscriberListener listener,
                               boolean isShowLoading,
                               String checkBookId, String bookTitle, String bookIntro, int categoryId, String coverUrl, String plotlabel, int state) {
        // Like publishWork, plus checkBookId and the public bookState field, which is taken from
        // state.
        UserPublishWorkRequest params = new UserPublishWorkRequest();
        params.setCheckBookId(checkBookId);
        params.setBookTitle(bookTitle);
        params.setBookIntro(bookIntro);
        params.setCategoryId(categoryId);
        params.setCoverUrl(coverUrl);
        params.setPlotlabel(plotlabel);
        params.bookState = state;
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateBookInfo(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_UPDATE_BOOKINFO, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 修改 草稿信息
    public void updateDraftInfo(Context context,
                                ListCompositeDisposable disposable,
                                SubscriberListener listener,
                                boolean isShowLoading,
                                UserAddChapterInfoRequest params) {
        // Sends the caller's UserAddChapterInfoRequest unchanged, like addChapterInfo but to the
        // draft endpoint.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateDraftInfo(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_UPDATE_DRAFT, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户 修改爱好分类
    public void updateUserReadHobby(Context context, ListCompositeDisposable disposable,
                                    SubscriberListener listener,
                                    boolean isShowLoading,
                                    String readHobby) {
        // readHobby is sent as a single string.
        UserBodyRequest request = new UserBodyRequest();
        request.setReadHobby(readHobby);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).updateUserReadHobby(request);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.USER_UPDATE_HOBBY, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 打赏 用户礼物
    public void rewardUserGift(Context context, ListCompositeDisposable disposable, SubscriberListener listener,
                               boolean isShowLoading,
                               String rewardUid, int propId, int num, String classId, int type, int rewardNum) {
        // rewardNum travels only in the map given to MySubscriber, while num goes both into that
        // map and onto the request; type is stored as classType. For example, num 2 and rewardNum
        // 5 send num 2 and produce the map {rewardNum=5, num=2}.
        Map<String, Object> params = new HashMap<>();
        params.put("rewardNum", rewardNum);
        params.put("num", num);
        UserRewardBodyRequest requset = new UserRewardBodyRequest();
        requset.setRewardUid(rewardUid);
        requset.setPropId(propId);
        requset.setNum(num);
        requset.setClassId(classId);
        requset.setClassType(type);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).rewardUserGift(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, Environment.MAIN_REWARD_GIFT, params, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 上报 广告记录
    public void saveAdReport(Context context, ReprotAdvertisementRequestBean bean) {
        // No disposable and tag 0. Both callbacks are empty, so neither success nor failure has
        // any effect here.
        toSubscribe(getHttpService(UserHttpService.class).saveAdRecord(bean),
                new MySubscriber<>(new SubscriberListener() {
                    @Override
                    public void onFail(String msg, int code, Map params) {
                    }

                    @Override
                    public void onSuccessful(Object data, int code, Map params) {
                    }
                }, context, 0, null, false));
    }

    // 获取 服务端配置
    public void serverAppConfig(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener, int tag) {
        // Caller-chosen tag, base parameters and no loading indicator.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).serverAppConfig(requset);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 签订 协议
    public void signContract(Context context, ListCompositeDisposable disposable,
                             SubscriberListener listener, boolean isShowLoading,
                             int aggreementType, String proId) {
        // aggreementType is stored through setAgreementType and proId is sent as given, under tag
        // 5077.
        UserSignContractRequest params = new UserSignContractRequest();
        params.setAgreementType(aggreementType);
        params.setProId(proId);
        Flowable<HttpResult<UserSignContractBean>> flowable = getHttpService(UserHttpService.class).signContract(params);
        MySubscriber<UserSignContractBean>
                appSubscriber = new MySubscriber<>(listener, context, 5077, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 检查 签约
    public void checkSign(Context context, ListCompositeDisposable disposable,
                          SubscriberListener listener, boolean isShowLoading,
                          String agreementNo) {
        // agreementNo is the only field, under tag 5081.
        UserCheckSignRequest params = new UserCheckSignRequest();
        params.setAgreementNo(agreementNo);
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).checkSign(params);
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, 5081, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 支付宝--获取签名字符串
    public void getAliSign(Context context, ListCompositeDisposable disposable,
                           SubscriberListener listener, boolean isShowLoading) {
        // Base parameters only. The reply is a String, under tag 5065.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getAliSign(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, 5065, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取 分类信息
    public void getAllCategory(Context context, ListCompositeDisposable disposable,
                               SubscriberListener listener, boolean isShowLoading) {
        // The service call takes no request object at all. The tag is 70001.
        Flowable<HttpResult<Object>> flowable = getHttpService(UserHttpService.class).getAllCategory();
        MySubscriber<Object> appSubscriber = new MySubscriber<>(listener, context, 70001, null, isShowLoading);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户阅读时长
    public void getUserReadTime(Context context, ListCompositeDisposable disposable,
                                SubscriberListener listener,
                                int tag, Long readTime, Boolean isShow) {
        // readTime is a Long and is set on the request as given, before the endpoint is chosen.
        UserReadTimeRequest requset = new UserReadTimeRequest();
        requset.setReadTime(readTime);
        Flowable<HttpResult<String>> flowable;
        // isShow is a Boolean and is unboxed here, so a null value throws a NullPointerException
        // before any service call. true selects getUserReadTimeForEnd and false selects
        // getUserReadTime; both reply with a String under the caller's tag.
        if (isShow) {
            flowable = getHttpService(UserHttpService.class).getUserReadTimeForEnd(requset);
        } else {
            flowable = getHttpService(UserHttpService.class).getUserReadTime(requset);
        }
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 获取阅读时长配置
    public void getUserReadConfigTime(Context context, ListCompositeDisposable disposable,
                                      SubscriberListener listener, int tag) {
        // No request object is sent. The tag comes from the caller.
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getUserReadConfig();
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 阅读时长（分钟）与剩余可兑换的书币
    public void getUserSurplusReadTimeCurrency(Context context, ListCompositeDisposable disposable,
                                               SubscriberListener listener, int tag, long readMinutes) {
        // readMinutes goes into the same readTime field that getUserReadTime uses.
        UserReadTimeRequest requset = new UserReadTimeRequest();
        requset.setReadTime(readMinutes);
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getUserSurplusReadTimeCurrency(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }

    // 用户每日阅读时长
    public void getUserReadTimeEveryday(Context context, ListCompositeDisposable disposable,
                                        SubscriberListener listener,
                                        int tag) {
        // Base parameters only, with a caller-chosen tag.
        BaseRequestParams requset = new BaseRequestParams();
        Flowable<HttpResult<String>> flowable = getHttpService(UserHttpService.class).getUserReadTimeEveryday(requset);
        MySubscriber<String> appSubscriber = new MySubscriber<>(listener, context, tag, null, false);
        toSubscribe(flowable, appSubscriber);
        disposable.add(appSubscriber);
    }
}
