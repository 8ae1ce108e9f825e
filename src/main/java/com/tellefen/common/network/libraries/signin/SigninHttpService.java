/*
 * Declares the Retrofit endpoints behind SigninHttpClient. Each method is a POST to a path
 * relative to the base URL, sends its argument as the request body through the configured
 * converter, and returns a Flowable of HttpResult wrapping the typed payload; the two sign
 * endpoints share MendUserSignRequest, and the other calls use BaseRequestParams or
 * MendUserSignReceive.
 */
package com.tellefen.common.network.libraries.signin;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.libraries.request.MendUserSignReceive;
import com.tellefen.common.network.libraries.request.MendUserSignRequest;
import com.tellefen.model.libraries.signin.UserAddUserSignBean;
import com.tellefen.model.libraries.signin.UserReadReward;
import com.tellefen.model.libraries.signin.UserReadRewardReceive;
import com.tellefen.model.libraries.signin.UserSigninDto;
import com.selnerex.config.base.BaseRequestParams;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SigninHttpService {
    /**
        * 补签
        */
      @POST("sign/mendUserSign")
     Flowable<HttpResult<String>> getUserMendusersign(@Body MendUserSignRequest baseRequestParams);

    /**
         * 签到获得的奖励
         */
     @POST("sign/getUserSignAward")
   Flowable<HttpResult<String>> getUserSignAward(@Body MendUserSignRequest dayNum);

    /**
         * 阅读奖励列表
         */
     @POST("readReward/list")
    Flowable<HttpResult<List<UserReadReward>>> getUserReadReward(@Body BaseRequestParams baseRequestParams);

    /**
         * 阅读奖励领取
         */
     @POST("readReward/receive")
    Flowable<HttpResult<UserReadRewardReceive>> getUserReadRewardReceive(@Body MendUserSignReceive sort);

    /**
         * 获取用户签到信息
         */
     @POST("sign/getUserSign")
      Flowable<HttpResult<UserSigninDto>> getUserSigninInfo(@Body BaseRequestParams baseRequestParams);

    /**
         * 用户签到
         */
    @POST("sign/addUserSign")
    Flowable<HttpResult<UserAddUserSignBean>> getaddUserSign(@Body BaseRequestParams baseRequestParams);
}
