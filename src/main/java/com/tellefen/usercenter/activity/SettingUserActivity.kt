/*
 * Shows the account-and-security screen: the user id, the phone number, the WeChat/QQ/Alipay
 * binding buttons and one of three rows (Google account, email account or change mobile). initView
 * hides the three binding buttons. loadData fills the id and the phone cached in MMKVUserManager,
 * then asks the view model for the user's bind info. On success setBindInfo replaces the phone,
 * caches it, reveals the buttons and labels each one through setViewData. Clicks are wrapped in
 * AppTool.singleClick and read the view model's userBindInfoBean value.
 */
package com.tellefen.usercenter.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.model.user.UserBindInfoBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.SettingUserActivityBinding
import com.tellefen.usercenter.viewmodel.SettingUserViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import org.koin.android.viewmodel.ext.android.viewModel

class SettingUserActivity : BaseBarActivity<SettingUserActivityBinding>() {
    private val mViewModel by viewModel<SettingUserViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.setting_user_activity
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.setLifecycleOwner(this)
        setTitleContent(centerTitle = getString(R.string.account_and_security_text))
        // The buttons stay invisible until setBindInfo makes them visible, so no binding label
        // shows before the bind info arrives.
        bindingView.textViewBindWxBtn.visibility = View.INVISIBLE
        bindingView.textViewBindQQBtn.visibility = View.INVISIBLE
        bindingView.textViewBindZfbBtn.visibility = View.INVISIBLE
    }

    override fun loadData(isRefresh: Boolean) {
        showLoading()
        bindingView.textViewUserId.text = AccountBean.accountId
        // 手机号相关信息
        val instance = MMKVUserManager.getInstance()
        // The cached phone is shown at once; setBindInfo overwrites it with the fetched value if
        // the request succeeds.
        bindingView.textViewUserPhone.text = instance.userPhone
        mViewModel.getUserBindInfo { isFail, bindInfoBean ->
            dismissLoading()
            if (!isFail && bindInfoBean != null) {
                setBindInfo(bindInfoBean)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.relativeLayout_changeMobile -> { // 绑定手机号

                    }
                    R.id.textView_bindWxBtn -> { //微信状态
                        val bindBean = mViewModel.userBindInfoBean.value
                        if (null != bindBean) {
                            val wxOpenId = bindBean.wxOpenId
                        }
                    }
                    R.id.textView_bindQQBtn -> { //QQ
                        val infoBean = mViewModel.userBindInfoBean.value
                        if (null != infoBean) {
                            val qqOpenId = infoBean.qqOpenId
                        }
                    }
                    R.id.textView_bindZfbBtn -> { // 支付宝
                        val infoBean = mViewModel.userBindInfoBean.value
                        if (null != infoBean) {
                            val alOpenId = infoBean.alOpenId
                        }
                    }
                    R.id.textView_signOutBtn -> { // 切换账号
                    }
                    R.id.textView_loginOutBtn -> {// 退出登录

                    }
                }
            }
        }
    }

    /**
     * 设置相关信息
     */
    private fun setBindInfo(bindInfoBean: UserBindInfoBean) {
        // 手机号相关信息
        bindingView.textViewUserPhone.text = bindInfoBean.phone
        // Caching the fetched phone lets the next loadData show it before the request answers.
        MMKVUserManager.getInstance().saveUserPhone(bindInfoBean.phone)
        bindingView.textViewBindWxBtn.visibility = View.VISIBLE
        bindingView.textViewBindQQBtn.visibility = View.VISIBLE
        bindingView.textViewBindZfbBtn.visibility = View.VISIBLE
        // 微信绑定信息
        setViewData(bindInfoBean.wxOpenId, bindingView.textViewBindWxBtn)
        // QQ
        setViewData(bindInfoBean.qqOpenId, bindingView.textViewBindQQBtn)
        // 支付宝
        setViewData(bindInfoBean.alOpenId, bindingView.textViewBindZfbBtn)

        // Row choice by priority: a non-blank googleId shows the Google row, else a non-blank
        // email shows the email row, else the change-mobile row. Example: googleId "  " (blank
        // after trim) with email "a@b" shows only the email row.
        if (bindInfoBean.googleId != null && bindInfoBean.googleId?.trim() != "") {
            bindingView.rlGoogleAccount.visibility = View.VISIBLE
            bindingView.rlEmailAccount.visibility = View.GONE
            bindingView.relativeLayoutChangeMobile.visibility = View.GONE
            // Under a Google account the email is written only when non-blank; otherwise
            // tvGoogleAccount keeps whatever text it already had.
            if (bindInfoBean.email != null && bindInfoBean.email!!.trim() != "") {
                bindingView.tvGoogleAccount.text = bindInfoBean.email
            }
        } else if (bindInfoBean.email != null && bindInfoBean.email!!.trim() != "") {
            bindingView.rlGoogleAccount.visibility = View.GONE
            bindingView.rlEmailAccount.visibility = View.VISIBLE
            bindingView.relativeLayoutChangeMobile.visibility = View.GONE
            bindingView.tvMailAccount.text = bindInfoBean.email
        } else {
            bindingView.rlGoogleAccount.visibility = View.GONE
            bindingView.rlEmailAccount.visibility = View.GONE
            bindingView.relativeLayoutChangeMobile.visibility = View.VISIBLE
        }
    }

    /**
     *  第三方绑定信息
     * @param openWxId 第三方唯一标识
     * @param textView 显示控件
     */
    private fun setViewData(openWxId: String, textView: TextView) {
        // An empty id and "0" are both treated as not bound: they give de_binding_text with
        // isSelected true, and any other value gives un_bundling_text with isSelected false.
        if (openWxId.isEmpty() || openWxId == "0") {
            textView.text = getString(R.string.de_binding_text)
            textView.isSelected = true
        } else {
            textView.text = getString(R.string.un_bundling_text)
            textView.isSelected = false
        }
    }

    /**
     * userBindInfo runs when no bean is loaded, openId is null or empty, or openId is anything
     * other than "1"; only a loaded bean together with openId "1" skips it.
     */
    private fun setBindData(openId: String?, general: Int, loginType: String) {
        if (mViewModel.userBindInfoBean.value == null
            || TextUtils.isEmpty(openId) || openId != "1"
        ) {
            userBindInfo(loginType)
        }
    }

    fun userBindInfo(name: String) {

    }

    private fun setUnbundleDialogContent(loginType: String?) {

    }

}
