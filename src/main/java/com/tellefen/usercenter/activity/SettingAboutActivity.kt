package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.SettingAboutActivityBinding
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.config.tool.DateTimeUtils

import java.util.Date

/**
 * @description: 关于我们页面
 */
@Route(path = "/userCenter/AboutUs")
class SettingAboutActivity : BaseBarActivity<SettingAboutActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.setting_about_activity

    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        setTitleContent(centerTitle = getString(R.string.about_fish_ball_text))
    }

    @SuppressLint("SetTextI18n")
    override fun loadData(isRetry: Boolean) {
        // Joins the localized prefix with the current version name, which is why SetTextI18n is
        // suppressed above.
        bindingView.textViewVersionCode.text = getString(R.string.fish_ball_v_text) + AppTool.getCurrentVersionName()
        // The end year comes from today's date, so the range moves forward each year without code
        // changes.
        bindingView.textViewVersionBody.text = "Copyright  1998 - " + DateTimeUtils.formatDateYear(Date()) + getString(
            R.string.copyright_text)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {
            when (v.id) {
                R.id.textView_yhsyxy -> {
                    ARouter.getInstance().build("/app/H5")
                        .withString("webUrl", "https://docs.example/agreement/user_agreement.html")
                        .withString("title", getString(R.string.user_agreement_text))
                        .navigation()
                }
                R.id.textView_yszc -> {
                    ARouter.getInstance().build("/app/H5").withString("webUrl", "https://docs.example/agreement/privacy.html")
                        .withString("title", getString(R.string.user_privacy_statement_text)).navigation()
                }
                R.id.textView_ptxzsm -> {
                    ARouter.getInstance().build("/app/H5")
                        .withString("webUrl", "https://static.example/platform_statement.html")
                        .withString("title", getString(R.string.nature_statement_text))
                        .navigation()
                }
                R.id.textView_versionCode -> {
                    // The service is type-checked before use, so any result that is not a
                    // ClipboardManager simply skips the copy.
                    val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE)
                    if (cm is ClipboardManager) {
                        // Copies AccountBean.accountId as plain text under the label "message",
                        // not the version text the user tapped.
                        val clip = ClipData.newPlainText("message", AccountBean.accountId)
                        cm.setPrimaryClip(clip)
                    }
                }
            }
        }
    }
}
