/*
 * Issues the sign-in and reading-reward requests as Retrofit calls. Each public method fills a
 * request body and obtains the SigninHttpService proxy through the inherited getHttpService. It
 * then wraps the caller's SubscriberListener and Context in a MySubscriber tagged with an
 * Environment constant, starts the Flowable with toSubscribe, and registers that subscriber in the
 * caller's ListCompositeDisposable. Calls share only the lazily created singleton, and no method
 * needs another to have run first. Results reach the caller through the listener, not through
 * return values.
 */
package com.tellefen.common.network.libraries.signin;

import android.content.Context;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.libraries.request.MendUserSignReceive;
import com.tellefen.common.network.libraries.request.MendUserSignRequest;
import com.tellefen.model.libraries.signin.UserAddUserSignBean;
import com.tellefen.model.libraries.signin.UserReadReward;
import com.tellefen.model.libraries.signin.UserReadRewardReceive;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.List;

import okhttp3.Interceptor;

public final class SigninHttpClient extends RequestManager<SigninHttpService> {
    /**
     * Shared instance; it stays null until the first getInstance call.
     */
    private static SigninHttpClient signinHttpClient;

    /**
     * The first call creates the client, and every later call returns that same object.
     */
    public static SigninHttpClient getInstance() {
        if (signinHttpClient == null) {
            signinHttpClient = new SigninHttpClient();
        }
        return signinHttpClient;
    }


    /**
     * Hands the base RequestManager null instead of an interceptor list.
     */
    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * 补签
     */
    public void getUserMendusersign(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, String counts) {
        // MendUserSignRequest serves this call and getUserSignAward; only counts is set here, and
        // dayNum is left unset.
        MendUserSignRequest mendUserSignRequest = new MendUserSignRequest();
        mendUserSignRequest.counts = (counts);
        Flowable<HttpResult<String>> flowable = getHttpService(SigninHttpService.class).getUserMendusersign(mendUserSignRequest);
        // The arguments are the listener, the context, the Environment key for this request, a
        // header map (none here) and a boolean that is always false in this class; the search
        // client sets that boolean from isShowLoading instead.
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_MENDUSERSIGN, null, false);
        // The subscriber is started first and then added to the caller's composite, so disposing
        // that composite also disposes this request.
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 签到获得的奖励
     */
    public void getUserSignAward(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, int dayNum) {
        // Reuses MendUserSignRequest but sets only dayNum and leaves counts unset, so one body
        // class covers both the make-up and the award endpoints.
        MendUserSignRequest mendUserSignRequest = new MendUserSignRequest();
        mendUserSignRequest.dayNum = (dayNum);
        Flowable<HttpResult<String>> flowable = getHttpService(SigninHttpService.class).getUserSignAward(mendUserSignRequest);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_GETUSERSIGNAWARD_KEY, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 阅读奖励列表
     */
    public void getUserSignReadRewardList(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // A bare BaseRequestParams is sent because this list call passes no extra arguments.
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        Flowable<HttpResult<List<UserReadReward>>> flowable = getHttpService(SigninHttpService.class).getUserReadReward(baseRequestParams);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_SIGN_IN_READ_REWARD, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 阅读奖励领取
     */
    public void getUserSignReadRewardReceive(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, int sort) {
        // Despite its variable name, this object is a MendUserSignReceive, and it carries only the
        // sort value through its setter.
        MendUserSignReceive baseRequestParams = new MendUserSignReceive();
        baseRequestParams.setSort(sort);
        Flowable<HttpResult<UserReadRewardReceive>> flowable = getHttpService(SigninHttpService.class).getUserReadRewardReceive(baseRequestParams);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_SIGN_IN_READ_REWARD_RECEIVE, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 获取用户签到信息
     */
    public void getUserSigninInfos(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // The sign-in info request needs no fields beyond those of a fresh BaseRequestParams.
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        Flowable<HttpResult<UserSigninDto>> flowable = getHttpService(SigninHttpService.class).getUserSigninInfo(baseRequestParams);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_SIGNIN_INFO_KEY, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 用户签到
     */
    public void getaddUserSign(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // Follows the same steps as the info call: an empty BaseRequestParams body, a
        // UserAddUserSignBean payload and the API_USER_ADDUSERSIGN key.
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        Flowable<HttpResult<UserAddUserSignBean>> flowable = getHttpService(SigninHttpService.class).getaddUserSign(baseRequestParams);
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_USER_ADDUSERSIGN, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }
}
