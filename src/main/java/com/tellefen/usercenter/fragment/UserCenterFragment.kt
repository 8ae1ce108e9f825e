/*
 * Renders the user-center screen by binding a Koin-provided view model into the layout and sends
 * taps on its rows to other screens by ARouter path. User info is reloaded in onResume and on
 * pull-to-refresh, and each reload ends the refresh indicator through a completion callback, while
 * loadData only fetches the cache size. Toast messages from the view model go to ToastObserver. A
 * payment observer is registered in initView and removed in onDestroy, and any payment
 * notification starts a refresh. Rows that need an account send users who are not logged in to
 * startFlashOrSimpleLogin.
 */
package com.tellefen.usercenter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.callback.DataCallback
import com.tellefen.common.comment.UploadDialog
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.payment.PaymentSubject
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserFragmentUserCenterBinding
import com.tellefen.usercenter.viewmodel.UserCenterViewModel
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.ToastTool
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/main_mine")
class UserCenterFragment : BaseFragment<UserFragmentUserCenterBinding>() {

    /**
     * Obtained through Koin's viewModel delegate, so the instance is created on first access and
     * scoped to this fragment.
     */
    val mViewModel: UserCenterViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_user_center
    }

    /**
     * The layout gets this fragment as presenter, and lifecycleOwner lets bound LiveData values
     * update the views while the fragment is active.
     */
    override fun initView() {
        bindingView.apply {
            vm = mViewModel
            ac = AccountBean
            presenter = this@UserCenterFragment
            lifecycleOwner = this@UserCenterFragment
            layoutRefresh.apply {
                setOnRefreshAction {
                    // The lambda runs when the reload completes and stops the pull-to-refresh
                    // spinner.
                    mViewModel.refreshUserInfo {
                        bindingView.layoutRefresh.finishRefresh()
                    }
                }
            }
        }

        // Observed with the fragment as owner, so toasts stop once its lifecycle is destroyed.
        mViewModel.defUI.toastEvent.observe(this, ToastObserver)
        // Paired with removeObserver in onDestroy, and because paymentObserver is lazy, both calls
        // use the same instance.
        PaymentSubject.instance.addObserver(paymentObserver)
    }

    /**
     * The refresh flag is ignored; user info is loaded in onResume instead.
     */
    override fun loadData(refresh: Boolean) {
        mViewModel.run {
            getCacheSize()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // All routing below runs inside AppTool.singleClick for the tapped view.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.view_message -> {
                        ARouter.getInstance().build("/app/MessageCenter")
                            .navigation(activity)
                    }
                    R.id.view_mine_info -> {
                        // A logged-in user opens their own profile, with their id passed under
                        // "mUserId".
                        if (UserUtils.isLogin()) {
                            ARouter.getInstance().build("/app/userPersonalInfo")
                                .with(Bundle().apply {
                                    putString("mUserId", UserUtils.getUserId())
                                })
                                .navigation(activity)
                        } else {
                            // context!! throws if the fragment is no longer attached when the tap
                            // is handled.
                            startFlashOrSimpleLogin(
                                context!!,
                                "",
                                1
                            )
                        }
                    }
                    R.id.iv_coins -> {
                        // The wallet also opens without login when noLoginCharge() allows it, and
                        // from_page and from_card carry the report constants.
                        if (UserUtils.isLogin() || MMKVUserManager.getInstance().noLoginCharge()) {
                            ARouter.getInstance().build("/payment/MyWallet")
                                .with(Bundle().apply {
                                    putString("from_page", ApplogReportUtils.PERSONALSPACE_YM)
                                    putString("from_card", ApplogReportUtils.ZHANGHU_CARD)
                                })
                                .navigation(activity)
                        } else {
                            startFlashOrSimpleLogin(
                                context!!,
                                "",
                                1
                            )
                        }
                    }
                    R.id.layout_reading_record -> {
                        ARouter.getInstance().build("/book/readRecordList")
                            .navigation(activity)
                    }
                    R.id.layout_sign -> {
                        ARouter.getInstance().build("/app/userSignIn")
                            .navigation(activity)
                    }
                    R.id.layout_reading_welfare -> {
                        ARouter.getInstance().build("/userCenter/ReadingGiveCoins")
                            .navigation(activity)
                    }
                    R.id.layout_reading_preferences -> {
                        ARouter.getInstance().build("/userCenter/ReadingPreferences").navigation(activity)
                    }
                    R.id.layout_reading_setting -> {
                        ARouter.getInstance().build("/userCenter/ReadingSetting").navigation(activity)
                    }
                    R.id.layout_help_feedback -> {
                        // A flag value of 1 opens the existing feedback list, and any other value
                        // opens the help and feedback form.
                        if (MMKVUserManager.getInstance().userIsFeedBack == 1) {
                            ARouter.getInstance().build("/app/MyFeed")
                                .navigation(activity)
                        } else {
                            ARouter.getInstance().build("/userCenter/HelpFeed")
                                .navigation(activity)
                        }
                    }
                    R.id.layout_push_setting -> {
                        ARouter.getInstance().build("/userCenter/PushSetting")
                            .navigation(activity)
                    }
                    R.id.layout_account_security -> {
                        if (UserUtils.isLogin()) {
                            // Started with request code 7000, so the result comes back to the
                            // activity's result handling.
                            ARouter.getInstance().build("/app/SettingUser")
                                .navigation(activity, 7000)
                        } else {
                            startFlashOrSimpleLogin(
                                mContext,
                                "",
                                1
                            )
                        }
                    }
                    R.id.layout_about_us -> {
                        ARouter.getInstance().build("/userCenter/AboutUs")
                            .navigation(activity)
                    }
                    R.id.layout_clear_cache -> {
                        mViewModel.cleatCache()
                    }
                    R.id.layout_check_version -> {
                        // The callback gets whether the app is already current and the server's
                        // version data, which may be null.
                        mViewModel.getNewsAppVersion { isLastVersion, data ->
                            if (isLastVersion || data == null) {
                                ToastTool.showToast(resources.getString(R.string.current_is_new_version), mContext)
                                return@getNewsAppVersion
                            }
                            // A versionNumber of 0 is treated as no update. For example, with 121
                            // installed, a server value of 121 or 120 shows the up-to-date toast,
                            // while 122 goes on to the dialog branch.
                            if (data.versionNumber == 0 || data.versionNumber <= AppTool.getCurrentVersionCode(
                                    mContext
                                )
                            ) {
                                //版本已是最新
                                ToastTool.showToast(resources.getString(R.string.current_is_new_version), mContext)
                            } else {
                                // The update dialog appears only when both the notes and the
                                // download URL are non-empty, and otherwise the tap does nothing.
                                if (!TextUtils.isEmpty(data.notes) && !TextUtils.isEmpty(data.realeseUrl)) {
                                    //有更新
                                    val uploadDialog = UploadDialog(mContext)
                                    uploadDialog.show()
                                    // The notes, URL, force flag and version text are passed in
                                    // only after show() has been called.
                                    uploadDialog.setDownLoadContent(
                                        data.notes,
                                        data.realeseUrl,
                                        data.isForceUpgrade,
                                        data.versions
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 支付结果通知后刷新页面
    private val paymentObserver: DataCallback by lazy {
        object : DataCallback {
            /**
             * The Boolean payment result is ignored, so any notification refreshes the page.
             */
            override fun setData(uu: Boolean) {
                bindingView.layoutRefresh.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops later payment notifications from touching the binding of a
        // destroyed fragment.
        PaymentSubject.instance.removeObserver(paymentObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the user info is current after visiting the pages
        // opened from the rows above.
        mViewModel.refreshUserInfo {
            bindingView.layoutRefresh.finishRefresh()
        }
    }
}
