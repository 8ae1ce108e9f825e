/*
 * Declares the login module's HTTP calls for Retrofit to implement. Each app call posts a body the
 * caller has already built and, as a suspend function, returns the server's NetResult envelope
 * around a typed bean. The two WeChat calls instead are GETs with query parameters and return the
 * bare bean, which may be null. Two methods share one path and differ only in the bean the
 * response is parsed into.
 */
package app.feature.login.data

import com.tellefen.model.common.WechatAuthorizationResponseBean
import com.tellefen.model.common.WechatUserInfoResponseBean
import com.tellefen.model.home.UserCheckInfoResponseBean
import com.tellefen.model.user.LoginInfoBean
import com.tellefen.model.user.UserBindingPhoneBean
import com.tellefen.model.user.UserCheckBindingPhoneBean
import com.tellefen.model.user.UserCheckImageBean
import com.tellefen.model.user.UserConductBean
import com.tellefen.model.user.UserPersonalHomeHeadBean
import com.selnerex.config.tool.network.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The login module's Retrofit interface, as LoginRepository calls it. Paths resolve against the
 * app's base URL; the two WeChat calls go to WeChat's own open API.
 */
interface LoginApi {

    /** Login and registration: type 1 QQ, 2 WeChat, 3 phone + code, 7 Google. */
    @POST("user/register")
    suspend fun login(@Body body: RequestBody): NetResult<LoginInfoBean>

    /**
     * Asks the server to send a code. The result has no typed payload, so its data is declared as
     * Any.
     */
    @POST("user/phoneCode")
    suspend fun getPhoneVerificationCode(@Body body: RequestBody): NetResult<Any>

    /** The image-puzzle check shown before a code is sent. */
    @POST("user/checkImage")
    suspend fun getVerificationImg(@Body body: RequestBody): NetResult<UserCheckImageBean.SourceBean>

    /**
     * Returns the profile header bean wrapped in NetResult; which user is meant is carried by the
     * posted body.
     */
    @POST("userInfo/getUserInfo")
    suspend fun getUserInfo(@Body body: RequestBody): NetResult<UserPersonalHomeHeadBean>

    @POST("userInfo/userConduct")
    suspend fun getUserConduct(@Body body: RequestBody): NetResult<UserConductBean>

    @POST("user/checkBindingPhone")
    suspend fun checkPhone(@Body body: RequestBody): NetResult<UserCheckBindingPhoneBean>

    /**
     * Shares its path with bindUsedPhone. The caller's choice between them decides only whether
     * the response is parsed as UserCheckBindingPhoneBean or UserBindingPhoneBean.
     */
    @POST("user/bindingPhone")
    suspend fun bindPhone(@Body body: RequestBody): NetResult<UserCheckBindingPhoneBean>

    /** Binding a phone number that another account already uses: no code, the check was passed before. */
    @POST("user/bindingPhone")
    suspend fun bindUsedPhone(@Body body: RequestBody): NetResult<UserBindingPhoneBean>

    @POST("user/check")
    suspend fun checkUserInfo(@Body body: RequestBody): NetResult<UserCheckInfoResponseBean>

    /**
     * Unlike the app calls, the response is not wrapped in NetResult and may be null. The four
     * arguments go out as query parameters under the names in the annotations.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWechatAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WechatAuthorizationResponseBean?

    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWechatUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String
    ): WechatUserInfoResponseBean?
}
