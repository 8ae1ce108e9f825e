/*
 * Wraps the login API: each method builds a key-value map, turns it into a request body with
 * toRequestBody and hands back the service's NetResult unchanged. The WeChat, Google, QQ and phone
 * logins all go to the same login endpoint, told apart only by the integer "type" entry.
 * getUserInfo differs: it returns nothing, stores the fetched profile, broadcasts refresh events
 * on the EventBus, sets RefreshConfigManager flags, and then fetches and stores user conduct.
 * getWechatUserInfo chains two WeChat calls, with the token exchange feeding the profile lookup.
 */
package com.tellefen.login.model

import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.model.common.WechatUserInfoResponseBean
import com.tellefen.model.home.UserCheckInfoResponseBean
import com.tellefen.model.user.LoginInfoBean
import com.tellefen.model.user.UserBindingPhoneBean
import com.tellefen.model.user.UserCheckBindingPhoneBean
import com.tellefen.model.user.UserCheckImageBean
import com.tellefen.model.user.UserLoginEventBean
import com.selnerex.config.base.BaseRepository
import com.selnerex.config.global.event.OperationEvent
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.keyvalue.KeyValueMgr
import com.selnerex.config.tool.network.NetResult
import com.selnerex.config.tool.toRequestBody
import app.feature.login.data.LoginApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LoginRepository(private val service: LoginApi,private val kvMgr: KeyValueMgr) : BaseRepository() {


    suspend fun loginByWechat(nickname:String,headimgurl:String,openid:String,unionid:String): NetResult<LoginInfoBean> {
        // Type 2 on the shared login endpoint; of the login calls, only this one also sends
        // unionid.
        val payload = mapOf(
            "type" to 2,
            "nickname" to nickname,
            "headimgurl" to headimgurl,
            "openid" to openid,
            "unionid" to unionid,
        )
        return service.login(payload.toRequestBody())
    }

    suspend fun loginByGoogle(nickname:String,headimgurl:String,openid:String): NetResult<LoginInfoBean> {
        // Type 7 on the shared login endpoint, with the same fields as the QQ login but a
        // different type value.
        val payload = mapOf(
            "type" to 7,
            "nickname" to nickname,
            "headimgurl" to headimgurl,
            "openid" to openid,
        )
        return service.login(payload.toRequestBody())
    }

    suspend fun loginByQQ(nickname:String,headimgurl:String,openid:String): NetResult<LoginInfoBean> {
        // Type 1 on the shared login endpoint, sending no unionid.
        val payload = mapOf(
            "type" to 1,
            "nickname" to nickname,
            "headimgurl" to headimgurl,
            "openid" to openid,
        )
        return service.login(payload.toRequestBody())
    }
    /**
     * 发送验证码
     */
    suspend fun getPhoneVerificationCode(phone: String,type:Int): NetResult<Any> {
        // The type argument is sent under the key "x", not under "type".
        val payload = mapOf("phone" to phone,"x" to type,)
        return service.getPhoneVerificationCode(payload.toRequestBody())
    }

    suspend fun getVerificationImg(): NetResult<UserCheckImageBean.SourceBean> {
        // Sends an empty body, so the request carries no parameters of its own.
        val payload = HashMap<String,Any>()
        return service.getVerificationImg(payload.toRequestBody())
    }
    /**
     * 手机号登录
     */
    suspend fun loginByPhone(phone: String,code: String): NetResult<LoginInfoBean> {
        // Type 3 on the shared login endpoint; the phone and code are sent as given, with no
        // checks here.
        val payload = mapOf("type" to 3,"phone" to phone,"code" to code,)
        return service.login(payload.toRequestBody())
    }


    suspend fun getUserInfo(loginTag:Int) {
        // Any exception from the profile request is caught and dropped, and a null source does
        // nothing, so the caller gets the same outcome on success and on failure.
        try {
            val result = service.getUserInfo(HashMap<String,Any>().toRequestBody())
            // Storage, event posting and flag updates run on the main thread, so EventBus
            // subscribers that run on the posting thread receive these events there.
            withContext(Dispatchers.Main) {
                val source = result.source
                if (source != null) {
                    MMKVUserManager.getInstance().saveUserInfo(source)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSTORE_RECORD)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USER_ACCOUNTINFO)
                    RefreshConfigManager.refreshWelfare = true
                    RefreshConfigManager.refreshHome = true

                    // Tags 2000000, 2000001 and 2000002 go to OperationEvent instead of posting
                    // UserLoginEventBean, and tag 1 posts nothing further. Any other tag posts
                    // UserLoginEventBean; for example, 1000007 posts it and then
                    // REFRESH_VIPHEAD_INFO.
                    if (loginTag == 2000000) {
                        OperationEvent.initiateChargeDialogLoginChange(2000000)
                    }else if (loginTag == 2000001) {
                        OperationEvent.initiateChargeDialogLoginChange(2000001)
                    }else if (loginTag == 2000002) {
                        OperationEvent.initiateChargeDialogLoginChange(2000002)
                    }else if (loginTag==1){

                    }else{
                        EventBus.getDefault().post(UserLoginEventBean(loginTag))
                        if (loginTag==1000007){
                            EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO)
                        }
                    }

                    // Conduct is fetched only after the profile is saved and the events are
                    // posted, on the IO dispatcher. Its own try-catch means a failure here leaves
                    // the saved profile in place.
                    withContext(Dispatchers.IO) {
                        //获取用户行为信息
                        try {
                            val conduct = service.getUserConduct(HashMap<String,Any>().toRequestBody())
                            val conductSrouce = conduct.source
                            if (conductSrouce != null) {
                                MMKVUserManager.getInstance().saveUserConduct(
                                    conductSrouce
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 检查用户绑定信息
     */
    suspend fun checkPhone(phone: String,code:String): NetResult<UserCheckBindingPhoneBean> {
        // Sends the phone and code, and returns the binding-check response as is.
        val payload = mapOf("phone" to phone,"code" to code)
        return service.checkPhone(payload.toRequestBody())
    }

    /**
     * 绑定手机号
     */
    suspend fun bindPhone(phone: String, code:String,type:Int,nickname: String,headimgurl: String,openid: String,unionid: String): NetResult<UserCheckBindingPhoneBean> {
        // Sends the verification code together with the third-party identity and login type, so
        // the phone is bound to that account.
        val payload = mapOf("phone" to phone,"code" to code,"type" to type,"nickname" to nickname,"headimgurl" to headimgurl,"openid" to openid,"unionid" to unionid)
        return service.bindPhone(payload.toRequestBody())
    }

    /**
     * 绑定已使用过的手机号
     */
    suspend fun bindUsedPhone(phone: String, type:Int,nickname: String,headimgurl: String,openid: String,unionid: String): NetResult<UserBindingPhoneBean> {
        // Unlike bindPhone, no verification code is sent, and the response type is
        // UserBindingPhoneBean.
        val payload = mapOf("phone" to phone,"type" to type,"nickname" to nickname,"headimgurl" to headimgurl,"openid" to openid,"unionid" to unionid)
        return service.bindUsedPhone(payload.toRequestBody())
    }


    //检查用户信息
    suspend fun checkUserInfo(): NetResult<UserCheckInfoResponseBean> {
        // Sends an empty body, like getUserInfo.
        val payload = HashMap<String,Any>()
        return service.checkUserInfo(payload.toRequestBody())
    }

    /**
     * 通过code获取access_token，再获取微信用户信息
     */
    suspend fun getWechatUserInfo(
        code: String
    ): WechatUserInfoResponseBean? {
        try {
            // Exchanges the authorization code for a token using the authorization_code grant. The
            // token response's access_token and openid then drive the profile request.
            val bean = service.getWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET",code,"authorization_code")
            if (bean!=null){
                // A null access_token or openid is sent as an empty string instead of ending the
                // lookup.
                return service.getWechatUserInfo(bean.access_token?:"",bean.openid?:"")
            }
        } catch (e: Exception) {

        }
        // Reached when the token response is null or either request throws.
        return null
    }
}
