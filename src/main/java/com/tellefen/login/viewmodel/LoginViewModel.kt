/*
 * Drives the login and phone-binding screen. Input is validated from the phone-number, agreement
 * and code LiveData, then the repository is called for phone, QQ or WeChat login. Each successful
 * login result goes through handleLoginInfo. That method either switches into bind-phone mode,
 * when the server reports isLogin 2, or records the account and chains checkUserInfo into
 * getUserInfo, which ends by posting loginFinish. The nickname, avatar, openId and unionId kept
 * from a QQ or WeChat login are sent again by bind and bindUsed. The verification-code countdown
 * is one cancellable job, started and stopped by getVerificationCode.
 */
package com.tellefen.login.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.login.R
import com.tellefen.login.model.LoginRepository
import com.tellefen.login.view.LoginActivity
import com.tellefen.model.common.QQUserInfoBean
import com.tellefen.model.common.WechatUserInfoResponseBean
import com.tellefen.model.login.VerifyCodeRequestBean
import com.tellefen.model.user.LoginInfoBean
import com.tellefen.model.user.UserCheckBindingPhoneBean
import com.tellefen.model.user.UserLoginEventBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.SingleLiveEvent
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.isPhoneNumber
import com.selnerex.config.tool.network.ERROR
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * loginTag is only forwarded to repository.getUserInfo. otherPost selects which follow-up event or
 * refresh flag getUserInfo sets once login or binding succeeds.
 */
class LoginViewModel(
    private val loginTag: Int,
    private val otherPost: String?,
    private val repository: LoginRepository
    ) : BaseViewModel() {

    // 数据模型
    val account = MutableLiveData<String>().init("")// 号码
    val agreeUserAgreement = MutableLiveData<Boolean>().init(false)// 同意用户隐私协议
    val bindPhoneMode = MutableLiveData<Boolean>().init(false)// 绑定手机模式
    val verificationCode = MutableLiveData<String>().init("")// 验证码
    /**
     * Holds -2 until a countdown has ever run. startCountDown sets it to 60 and counts down to -1,
     * and a failed code request forces it to -1.
     */
    val verificationCodeInterval = MutableLiveData<Int>().init(-2)// 获取验证码间隔

    // 事件模型
    val getVerificationImg = SingleLiveEvent<String>()// 获取验证码图片
    val getCode = SingleLiveEvent<VerifyCodeRequestBean>()// 获取验证码
    val loginFinish = SingleLiveEvent<Boolean>()// 完成登录或绑定手机号
    val handleBindError = SingleLiveEvent<UserCheckBindingPhoneBean>()// 处理绑定手机异常

    // 其他
    var countDownJob: Job? = null
    var wxClient: IWXAPI? = null
    var qqClient: Tencent? = null
    /**
     * handleLoginInfo also maps 4 and 7 to event names, but the methods shown only assign 1, 2 or
     * 3. An unmatched value is reported as a mobile login.
     */
    var loginType = 0// 登录类型 0为未知 1为QQ 2为微信 3为手机号
    var thirdLoginNickName = ""// 第三方登录的昵称
    var thirdLoginHeadImgUrl = ""// 第三方登录的头像
    var thirdLoginOpenId = ""// 第三方登录的openId
    var thirdLoginUnionId = ""// 第三方登录的unionId
    /**
     * Set from LoginInfoBean.isFirstLogin in handleLoginInfo and delivered to the view through
     * loginFinish at the end of getUserInfo.
     */
    var firstLogin = false  //是否第一次登录

    /**
     * type picks the success toast in getUserInfo: 0 after a login, 1 after a phone binding. The
     * server user record is copied into AccountBean and DeployBean before the user profile is
     * fetched.
     */
    fun checkUserInfo(type: Int) {
        launchOnlyResult({
            repository.checkUserInfo()
        }, {
            val userId = it?.userId ?: ""
            // A server userId that differs from the local accountId moves the old accountId into
            // visitorId before AccountBean is cleared. A null result yields "", which also counts
            // as different unless the local id is empty.
            if (userId != AccountBean.accountId) {// 当前访客Id和本地不同，则清除本地缓存

                AccountBean.also { bean ->
                    bean.visitorId = bean.accountId
                    bean.clear()
                }
            }
            // Only isLogin values 2 and 1 change userLogin, mapping to 0 and 1. A null or any
            // other value leaves the stored flag as it was.
            if (it?.isLogin != null && it.isLogin == 2) {
                AccountBean.userLogin = 0
            } else if (it?.isLogin != null && it.isLogin == 1) {
                AccountBean.userLogin = 1
            }
            DeployBean.appServiceChannelNumber = it?.regChannelId
            // Null fields fall back to "" for the id, 0 for the site and 1000 for the group.
            // newUser is true only when isNew is exactly 1.
            AccountBean.also { bean ->
                bean.accountId = it?.userId ?: ""
                bean.newUser = it?.isNew == 1//是否是新手
                bean.userSite = it?.preferenceId ?: 0
                bean.userInGroup = it?.groupId ?: 1000
            }

        }, {

        }, {
            // The final callback of launchOnlyResult flags the home screen for refresh and then
            // fetches the user profile with the same type.
            RefreshConfigManager.refreshHome = true
            getUserInfo(type)
        })
    }

    private fun getUserInfo(type: Int) {
        // Only a successful profile fetch shows the toast and posts loginFinish. "firstCharge" and
        // "newPeople" both post UserLoginEventBean(0), and "" sets refreshWelfare. A null
        // otherPost or any other value triggers neither.
        launchGo({ repository.getUserInfo(loginTag) }, success = {
            getDefUI().toastEvent.postValue(if (type == 0) ActivityMgr.context.resources.getString(R.string.login_successful_text) else ActivityMgr.context.resources.getString(
                    R.string.binding_succeeded_text))
            if (otherPost != null) {
                when (otherPost) {
                    "firstCharge" -> {
                        EventBus.getDefault().post(UserLoginEventBean(0))
                    }
                    "newPeople" -> {
                        EventBus.getDefault().post(UserLoginEventBean(0))
                    }
                   "" -> {
                       RefreshConfigManager.refreshWelfare = true
                   }
                }
            }
            loginFinish.postValue(firstLogin)
        })
    }

    /**
     * An empty message is neither reported nor shown, so callers passing message ?: "" stay silent
     * when the error has no text.
     */
    private fun handleLoginError(message: String) {
        if (message.isNotEmpty()) {
            ApplogReportUtils.instance.loginFailed(message)
            getDefUI().toastEvent.postValue(message)
        }
    }

    /**
     * There are three outcomes. A null bean shows a generic failure toast. A state of -1 reports
     * and shows the server message. Any other state counts as success and is split on isLogin.
     */
    private fun handleLoginInfo(bean: LoginInfoBean?) {
        if (bean == null) {
            getDefUI().toastEvent.postValue(
                ActivityMgr.context.resources.getString(
                    R.string.login_fail_tips))
        } else if (bean.state != -1) {
            firstLogin = bean.isFirstLogin == 1
            // Both inputs are cleared so the user types a fresh number and code for binding. The
            // new userId becomes accountId, and bindPhoneMode turns on, which enables bind and
            // bindUsed and makes login() do nothing.
            if (bean.isLogin == 2) {// 需要绑定手机号
                account.value = ""
                verificationCode.value = ""
                if (AccountBean.accountId != bean.userId.toString()) {
                    AccountBean.also {
                        it.visitorId = it.accountId
                    }
                }
                MMKVUserManager.getInstance().clearUserInfo()
                AccountBean.accountId = bean.userId.toString()
                bindPhoneMode.value = true
            } else {
                // loginType must already be set by the caller before this method runs, since it
                // names the analytics event. For example, loginByWechat sets 2 and produces
                // "wechat_login".
                val appLoginEvent = when (loginType) {
                    1 -> "qq_login"
                    2 -> "wechat_login"
                    3 -> "mobile_login"
                    7 -> "email_login"
                    4 -> "flash_login"
                    else -> "mobile_login"
                }
                ApplogReportUtils.instance.loginSuccess(appLoginEvent)
                if (AccountBean.accountId != bean.userId.toString()) {
                    AccountBean.also { it.visitorId = it.accountId }
                }
                MMKVUserManager.getInstance().clearUserInfo()
                AccountBean.accountId = bean.userId
                AccountBean.userLogin = 1
                EventBus.getDefault().post(RefreshEvent.REFRESH_VIPHEAD_INFO)
                // Passing 0 makes getUserInfo show the login-success text rather than the binding
                // text.
                checkUserInfo(0)
            }
        } else {
            ApplogReportUtils.instance.loginFailed(bean.message)
            getDefUI().toastEvent.postValue(bean.message)
        }
    }

    /**
     * 申请验证码
     */
    fun applyForVerificationCode() {
        // The checks run in order: empty, then phone format, then agreement, and only the first
        // failure is toasted. Posting "phone" asks the view for an image check; the code itself is
        // requested later through getVerificationCode.
        if (account.get("").isBlank()) {
            getDefUI().toastEvent.postValue(
                ActivityMgr.context.resources.getString(
                    R.string.please_enter_phone_number_text))
        } else if (!account.get("").trim().isPhoneNumber()) {
            getDefUI().toastEvent.postValue(ActivityMgr.context.resources.getString(R.string.please_enter_correct_phone_number_tips))
        }
        else if (!agreeUserAgreement.get(false)) {
            getDefUI().toastEvent.postValue(
                ActivityMgr.context.resources.getString(
                    R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips))
        } else {
            getVerificationImg.postValue("phone")
        }
    }

    /**
     * 绑定手机号
     */
    fun bind() {
        // Does nothing outside bind mode. Unlike login(), it does not check the agreement flag.
        if (bindPhoneMode.get(false)) {
            if (account.get("").isBlank()) {
                getDefUI().toastEvent.postValue(
                    ActivityMgr.context.resources.getString(
                        R.string.please_enter_phone_number_text))
            } else if (!account.get("").trim().isPhoneNumber()) {
                getDefUI().toastEvent.postValue(
                    ActivityMgr.context.resources.getString(
                        R.string.please_enter_correct_phone_number_tips))
            } else {
                // Two requests are chained: checkPhone must return state 1 before bindPhone runs.
                // A wrong code stops the chain with a toast.
                launchOnlyResult({
                    repository.checkPhone(account.get("").trim(), verificationCode.get("").trim())
                }, {// 检测验证码是否正确
                    if (it?.state == 1) {
                        launchOnlyResult({
                            // The third-party fields sent here are whatever the last QQ or WeChat
                            // login stored. After a QQ login, unionId is "".
                            repository.bindPhone(account.get("").trim(),
                                verificationCode.get("").trim(), loginType,
                                thirdLoginNickName, thirdLoginHeadImgUrl,
                                thirdLoginOpenId, thirdLoginUnionId)

                        }, {
                            // A non-1 bind result, including a null one, is handed to the view
                            // through handleBindError instead of a toast.
                            if (it?.state == 1) {
                                AccountBean.userLogin = 1
                                checkUserInfo(1)

                            } else {
                                // The posted value may be null, because it is the same it that
                                // failed the state check.
                                handleBindError.postValue(it)
                            }
                        })
                    } else {
                        getDefUI().toastEvent.postValue(
                            ActivityMgr.context.resources.getString(
                                R.string.verification_code_error_text))
                    }
                })
            }
        }
    }

    /**
     * Same code check as bind, but it skips the phone-number checks and calls bindUsedPhone
     * without the verification code. Only a bind state of 1 continues to checkUserInfo(1).
     */
    fun bindUsed() {
        if (bindPhoneMode.get(false)) {
            launchOnlyResult({
                repository.checkPhone(account.get("").trim(), verificationCode.get("").trim())
            }, {// 检测验证码是否正确
                if (it?.state == 1) {
                    launchOnlyResult({
                        repository.bindUsedPhone(account.get("").trim(), loginType,
                            thirdLoginNickName, thirdLoginHeadImgUrl,
                            thirdLoginOpenId, thirdLoginUnionId)

                    }, {
                        if (it?.state == 1) {
                            AccountBean.userLogin = 1
                            checkUserInfo(1)

                        }
                    })
                } else {
                    getDefUI().toastEvent.postValue(
                        ActivityMgr.context.resources.getString(
                            R.string.verification_code_error_text))
                }
            })
        }
    }

    /**
     * 切换是否同意用户协议
     */
    fun checkUserAgreement() {
        // Flips the stored flag. The default true applies only when the value is null, in which
        // case the result becomes false.
        agreeUserAgreement.value = !agreeUserAgreement.get(true)
    }

    /**
     * 清除号码
     */
    fun clearAccount() {
        this.account.value = ""
    }

    /**
     * QQ登录
     */
    fun getQQLoginInfo(activity: LoginActivity) {
        // The Tencent client is created once and reused by getQQUserInfo, which needs the same
        // instance to set the token.
        if (qqClient == null) {
            qqClient = Tencent.createInstance(activity.resources.getString(R.string.qq_appid),
                activity)
        }
        qqClient?.let {
            // This check passes true as the default, so an unset agreement value counts as agreed
            // here; login() uses false.
            if (agreeUserAgreement.get(true)) {
                (it.login(activity, "all", activity.tencentLoginListener, true))
            } else {
                getDefUI().toastEvent.postValue(
                    activity.resources.getString(
                        R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips))
            }
        }
    }

    /**
     * data is expected to be the QQ login result JSONObject. getString throws if openid,
     * access_token or expires_in is missing. Nothing happens when data is not a JSONObject or
     * qqClient is still null.
     */
    fun getQQUserInfo(data: Any?, callBack: ((userInfoBean: QQUserInfoBean) -> Unit)? = null) {
        if (data is JSONObject) {
            val openId = data.getString("openid")
            val accessToken = data.getString("access_token")
            val expires = data.getString("expires_in")
            qqClient?.let {
                val qqToken = it.getQQToken()
                qqToken.setOpenId(openId)
                qqToken.setAccessToken(accessToken, expires)
                // The profile request is authorised by the token set just above. Its result is
                // delivered asynchronously through the listener, not returned.
                UserInfo(ActivityMgr.context, qqToken).getUserInfo(object : IUiListener {// qq监听器
                    override fun onComplete(data: Any?) {
                        if (data is JSONObject) {
                            // optString returns "" for a missing key, so a sparse profile still
                            // produces a bean with empty fields.
                            val name = data.optString("nickname")
                            val headImgUrl = data.optString("figureurl_qq_2")
                            if (callBack != null) {
                                val bean = QQUserInfoBean()
                                bean.nickName = name
                                bean.headUrlImg = headImgUrl
                                bean.openId = openId
                                callBack.invoke(bean)
                            }
                        } else {
                            getDefUI().toastEvent.postValue(
                                ActivityMgr.context.resources.getString(
                                    R.string.login_fail_tips))
                        }
                    }

                    override fun onError(p0: UiError?) {
                        getDefUI().toastEvent.postValue(
                            ActivityMgr.context.resources.getString(
                                R.string.login_fail_tips))
                    }

                    override fun onCancel() {

                    }

                    override fun onWarning(p0: Int) {

                    }
                })
            }
        }
    }

    /**
     * 微信登录
     */
    fun getWechatLoginInfo(activity: Activity) {
        // Created once per view model and reused for later requests.
        if (wxClient == null) {
            wxClient = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        }
        wxClient?.let {
            if (agreeUserAgreement.get(true)) {
                // When WeChat is not installed, no request is sent and no toast is shown.
                if (it.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The OAuth state is echoed back in the WeChat auth response, and here it
                    // carries the app's package name.
                    req.state = activity.packageName
                    it.sendReq(req)
                }
            } else {
                getDefUI().toastEvent.postValue(
                    activity.resources.getString(
                        R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips))
            }
        }
    }

    /**
     * 获取微信用户信息
     */
    fun getWechatUserInfo(openId: String, callBack: ((userInfoBean: WechatUserInfoResponseBean) -> Unit)? = null) {
        // The repository call runs in the launchUI coroutine, and the toast or callback is then
        // switched onto the main thread. A null result shows the failure toast instead of calling
        // back.
        this.launchUI {
            val info = repository.getWechatUserInfo(openId)
            withContext(Dispatchers.Main) {
                if (info == null) {
                    getDefUI().toastEvent.postValue(
                        ActivityMgr.context.resources.getString(R.string.login_fail_tips))
                } else {
                    callBack?.invoke(info)
                }
            }
        }
    }

    /**
     * 手机号登录
     */
    fun login() {
        // Runs only outside bind mode. The validation order matches applyForVerificationCode.
        if (!bindPhoneMode.get(false)) {
            if (account.get("").isBlank()) {
                getDefUI().toastEvent.postValue(
                    ActivityMgr.context.resources.getString(
                        R.string.please_enter_phone_number_text))
            } else if (!account.get("").trim().isPhoneNumber()) {
                getDefUI().toastEvent.postValue(
                    ActivityMgr.context.resources.getString(
                        R.string.please_enter_correct_phone_number_tips))
            }
            else if (!agreeUserAgreement.get(false)) {
                getDefUI().toastEvent.postValue(
                    ActivityMgr.context.resources.getString(
                        R.string.please_read_agree_user_privacy_statement_and_user_agreement_tips))
            } else {
                launchOnlyResult({
                    repository.loginByPhone(account.get("").trim(), verificationCode.get("").trim())
                }, {
                    // loginType is set before handleLoginInfo, which reads it for the event name.
                    // bind and bindUsed also send it later.
                    loginType = 3// 手机号登录
                    handleLoginInfo(it)
                }, {
                    // Failures whose code matches any ERROR entry are not toasted or reported
                    // here. Only other codes reach handleLoginError.
                    val errorCode = ERROR.values().map { it.code }
                    if (!errorCode.contains(it.code)) {
                        handleLoginError(it.message ?: "")
                    }
                })
            }
        }
    }

    /**
     * qq登录
     */
    fun loginByQQ(nickName: String, headImgUrl: String, openId: String) {
        launchOnlyResult({
            repository.loginByQQ(nickName, headImgUrl, openId)
        }, {
            loginType = 1// qq登录
            thirdLoginNickName = nickName
            thirdLoginHeadImgUrl = headImgUrl
            thirdLoginOpenId = openId
            // QQ supplies no unionId, so it is reset to clear any value left by an earlier WeChat
            // login.
            thirdLoginUnionId = ""
            handleLoginInfo(it)
        }, {
            val errorCode = ERROR.values().map { it.code }
            if (!errorCode.contains(it.code)) {
                handleLoginError(it.message ?: "")
            }
        })
    }

    /**
     * 微信登录
     */
    fun loginByWechat(nickName: String, headImgUrl: String, openId: String, unionId: String) {
        launchOnlyResult({
            repository.loginByWechat(nickName, headImgUrl, openId, unionId)
        }, {
            loginType = 2// 微信登录
            thirdLoginNickName = nickName
            thirdLoginHeadImgUrl = headImgUrl
            thirdLoginOpenId = openId
            thirdLoginUnionId = unionId
            handleLoginInfo(it)
        }, {
            val errorCode = ERROR.values().map { it.code }
            if (!errorCode.contains(it.code)) {
                handleLoginError(it.message ?: "")
            }
        })
    }

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        // Cancelling first keeps a single job decrementing the value, so repeated taps restart the
        // count instead of doubling its speed.
        countDownJob?.cancel()
        countDownJob = launchUI {
            verificationCodeInterval.value = 60
            withContext(Dispatchers.Default) {
                // Each pass waits one second, then decrements on the main thread. From 60, the
                // loop also runs at 0, so it ends after 61 ticks with the value at -1.
                while (verificationCodeInterval.get(-1) >= 0) {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        verificationCodeInterval.value = verificationCodeInterval.get(0) - 1
                    }
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode(verifyCodeRequest: VerifyCodeRequestBean) {
        // The countdown starts before the request is sent, and it is rolled back only by the error
        // callback.
        startCountDown()   //点击获取验证码时，就开启倒计时60秒，不论接口请求成功与否都要执行
        // Only TYPE_PHONE sends a request. Any other type just starts the countdown.
        when (verifyCodeRequest.type) {
            VerifyCodeRequestBean.TYPE_PHONE -> {
                launchOnlyResult({
                    // xCoordinate must be non-null for a phone request, or the !! throws before
                    // the request is made.
                    repository.getPhoneVerificationCode(account.get("").trim(),
                        verifyCodeRequest.xCoordinate!!)
                }, {
                }, {
                    getDefUI().toastEvent.postValue(
                        ActivityMgr.context.resources.getString(R.string.get_auth_code_fail))
                    // Stopping the job and setting -1 ends the countdown at once, so the code can
                    // be requested again.
                    countDownJob?.cancel()
                    verificationCodeInterval.value = -1
                })
            }
        }
    }
}
