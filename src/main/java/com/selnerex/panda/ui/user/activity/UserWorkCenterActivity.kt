/*
 * Shows the creator-center home screen, with a title bar, a welcome line that highlights the
 * account nickname in blue, and a page-view report sent when the view is set up. Taps on three
 * icon/title pairs and a create button each open a different screen: illustration management, the
 * profit page, personal info, or publishing. The initData and onSuccessful bodies are empty here.
 */
package com.selnerex.panda.ui.user.activity

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.report.ApplogReportUtils
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.user.activity.illustration.UserIllustrationManageActivity
import com.selnerex.panda.ui.user.activity.work.UserWorkPersonalInfoActivity
import com.selnerex.panda.ui.user.activity.work.UserWorkPublishActivity

/**
 * 创作中心-首页
 */
class UserWorkCenterActivity : BaseActivity<Any>() {

    @JvmField
    @BindView(R.id.textView_workTips)
    var textViewWorkTips: TextView? = null

    @JvmField
    @BindView(R.id.textView_workTitle1)
    var textViewWorkTitle1: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.user_work_center_activity
    }

    override fun initView() {
        setTitleContent(R.drawable.main_black_back_icon, getString(R.string.creator_center), "")

        // The welcome string, the nickname wrapped in a font tag and the closing string are joined
        // first, then parsed together as HTML, so only the nickname gets the blue color.
        textViewWorkTips?.text = Html.fromHtml(
            getString(R.string.welcome) +
                    "<font color='#3385FD'>" + AccountBean.userNickname + "</font>" +
                    getString(R.string.add_creator_center)
        )

        // 曝光埋点
        ApplogReportUtils.instance.pageViewCenterReport("novelistcenter_ym", null)
    }

    override fun initData() {
    }

    @OnClick(
        R.id.imageView_workIcon1,
        R.id.imageView_workIcon2,
        R.id.textView_workTitle1,
        R.id.textView_workTitle2,
        R.id.imageView_workIcon3,
        R.id.textView_workTitle3,
        R.id.textView_workCreatBtn
    )
    /**
     * The icon and the title of the same entry share a branch, so tapping either opens the same
     * target.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.imageView_workIcon1, R.id.textView_workTitle1 -> {
                val manageIntent = Intent(this, UserIllustrationManageActivity::class.java)
                // The target activity receives a "type" extra of 0.
                manageIntent.putExtra("type", 0)
                startActivity(manageIntent)
            }
            R.id.imageView_workIcon2, R.id.textView_workTitle2 -> {
                // 我的收益
                ARouter.getInstance()
                    .build("/userCenter/MyProfit")
                    .navigation()
            }
            R.id.textView_workCreatBtn -> {
                // This call passes a Class instead of an Intent, so it is an inherited helper
                // rather than the platform method, and it adds no extras.
                startActivity(UserWorkPublishActivity::class.java)
            }
            R.id.imageView_workIcon3, R.id.textView_workTitle3 -> {
                // 个人资料
                val intent = Intent(this, UserWorkPersonalInfoActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        }
    }

    override fun onSuccessful(o: Any?, code: Int, map: Map<*, *>?) {
    }

}
