/*
 * The login screen reads login_tag and otherPost from the launching intent and hands them to a
 * Koin-injected LoginViewModel, then drives the UI from that model's LiveData. initView binds the
 * layout variables, builds the agreement text with links, and registers the observers. Clicks go
 * through onClick to view model actions, and the login button switches between bind and login
 * depending on bindPhoneMode. QQ authorization results come back through onActivityResult into the
 * shared TencentLoginListener, and WeChat codes arrive through beginBindWeiXin.
 */
package com.tellefen.login.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.report.SLSReportUtils
import com.tellefen.login.R
import com.tellefen.login.databinding.LoginActivityCoreBinding
import com.tellefen.login.viewmodel.LoginViewModel
import com.tellefen.model.login.VerifyCodeRequestBean
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.get
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 登录页
 */
@Route(path = "/login/LoginHome")
class LoginActivity : BaseBarActivity<LoginActivityCoreBinding>() {

    /**
     * Lazy, so the intent is read only on first access, which happens when the view model is first
     * resolved; it falls back to 1 when the extra is absent.
     */
    private val loginTag by lazy {
        intent.getIntExtra("login_tag", 1);
    }

    /**
     * This is null when the extra is missing, and it is passed to the view model unchanged.
     */
    private val otherPost by lazy {
        intent.getStringExtra("otherPost");
    }

    private var toNext = -1
    /**
     * Koin resolves the view model with these two parameters in this order, which is when the lazy
     * intent values above are read. It is public because BindPhoneObserver,
     * VerifyCodeImageObserver and TencentLoginListener call into it.
     */
    val mViewModel: LoginViewModel by viewModel { parametersOf(loginTag, otherPost) }

    //授权登录
    val tencentLoginListener: IUiListener = TencentLoginListener(this)

    /**
     * Every observer here uses the activity as its lifecycle owner, so callbacks arrive only while
     * the activity is active and are dropped on destroy.
     */
    private fun initObserver() {
        //绑定手机号状态改变回调
        mViewModel.bindPhoneMode.observe(this, object : Observer<Boolean?> {
            // Only an explicit true shows the bind title; both false and null fall back to the
            // login title.
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    setTitleContent(centerTitle = resources.getString(R.string.bind_phone_number_text))
                } else {
                    setTitleContent(centerTitle = resources.getString(R.string.main_login_txt))
                }
            }
        })
        //通用
        mViewModel.defUI.toastEvent.observe(this, ToastObserver)
        //获取图片验证码回调
        mViewModel.getVerificationImg.observe(this, VerifyCodeImageObserver(this))
        //获取验证码，登录回调
        mViewModel.getCode.observe(this, object : Observer<VerifyCodeRequestBean> {
            // Every request posted to getCode, for example by VerifyCodeImageObserver after the
            // puzzle succeeds, is sent straight on to getVerificationCode.
            override fun onChanged(t: VerifyCodeRequestBean) {
                mViewModel.getVerificationCode(t)
            }
        })
        //结束页面的回调
        mViewModel.loginFinish.observe(this, object : Observer<Boolean> {
            // True first routes to profile editing. In both cases the login is reported with 1 and
            // the screen then closes through back().
            override fun onChanged(t: Boolean) {
                if (t) {
                    ARouter.getInstance().build("/app/userInfoModify").navigation()
                }
                //上报登录
                SLSReportUtils.reportUserInfo(1)
                back()
            }
        })
        //绑定手机号的回调
        mViewModel.handleBindError.observe(this, BindPhoneObserver(this))
    }

    /**
     * Builds the agreement sentence and marks two clickable ranges, each found by searching the
     * full tip string for the link phrase.
     */
    private fun initWidget() {
        val checkProtocolStr = SpannableStringBuilder()

        val checkProtocolTips :String = resources.getString(R.string.read_and_agreed_user_privacy_statement_and_user_agreement_tips)
        val protocolText :String = resources.getString(R.string.main_permission_login_yszc)
        val agreementText :String= resources.getString(R.string.main_permission_login_yhxy)
        // 需要设置span的起始位置
        val privacy_s: Int = checkProtocolTips.indexOf(protocolText)
        val privacy_e: Int = privacy_s + protocolText.length
        val agreement_s: Int = checkProtocolTips.indexOf(agreementText)
        val agreement_e = agreement_s + agreementText.length

        checkProtocolStr.append(checkProtocolTips)

        // A span is added only when its phrase was found; a negative start would make setSpan
        // throw.
        if (privacy_s >= 0) {
            checkProtocolStr.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().build("/app/H5")
                            .with(Bundle().apply {
                                putString("webUrl","https://docs.example/agreement/privacy.html")
                                putString("title",resources.getString(R.string.user_privacy_statement_text))
                            })
                            .navigation()
                    }

                    // This keeps the base link styling but replaces the color and removes the
                    // underline.
                    override fun updateDrawState(txt: TextPaint) {
                        super.updateDrawState(txt)
                        txt.color = resources.getColor(R.color.color_3385FD)
                        txt.isUnderlineText = false
                    }
                },
                privacy_s, privacy_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (agreement_s >= 0) {
            checkProtocolStr.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ARouter.getInstance().build("/app/H5")
                            .with(Bundle().apply {
                                putString("webUrl","https://docs.example/agreement/user_agreement.html")
                                putString("title",resources.getString(R.string.user_agreement_text))
                            })
                            .navigation()
                    }

                    override fun updateDrawState(txt: TextPaint) {
                        super.updateDrawState(txt)
                        txt.color = resources.getColor(R.color.color_3385FD)
                        txt.isUnderlineText = false
                    }
                },
                agreement_s, agreement_e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
        // highlight stops a colored background from showing on press.
        bindingView.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        bindingView.tvUserAgreement.setText(checkProtocolStr)
        bindingView.tvUserAgreement.highlightColor = Color.TRANSPARENT
    }

    /**
     *  微信登录  调用三方sdk拿的数据
     */
    fun beginBindWeiXin(code :String) {
        //此处代表的就是你登录请求返回的登录信息
        mViewModel.getWechatUserInfo(code){
            //最后携带数据 登录mViewModel.loginByWechat
            mViewModel.loginByWechat(
                it.nickname ?: "",
                it.headimgurl ?: "",
                it.openid ?: "",
                it.unionid ?: ""
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_core
    }

    /**
     * presenter lets layout click bindings reach onClick, and lifecycleOwner lets LiveData bound
     * in the layout update the views. The widget is built before the observers are registered.
     */
    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        bindingView.vm = mViewModel
        initWidget()
        initObserver()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the QQ login request code is passed to the Tencent SDK, which then reports to
        // tencentLoginListener.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentLoginListener)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // Null views are ignored, and each click is handled inside the callback given to
            // AppTool.singleClick.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.btn_clear_account -> {
                        //清除手机号
                        mViewModel.clearAccount()
                    }
                    R.id.btn_login -> {
                        // bindPhoneMode is read with false as the fallback, so the button logs in
                        // unless bind mode is set.
                        if (mViewModel.bindPhoneMode.get(false)) {
                            //绑定手机号
                            mViewModel.bind()
                        } else {
                            //登录
                            mViewModel.login()
                        }
                    }
                    R.id.btn_user_agreement -> {
                        //同意用户协议
                        mViewModel.checkUserAgreement()
                    }
                    R.id.tv_verification_code_interval -> {
                        //获取验证码
                        mViewModel.applyForVerificationCode()
                    }
                    R.id.btn_login_by_wechat -> {
                        //微信登录
                        mViewModel.getWechatLoginInfo(this)
                    }
                    R.id.btn_login_by_qq -> {
                        //QQ登录
                        mViewModel.getQQLoginInfo(this)
                    }
                }
            }
        }
    }
}
