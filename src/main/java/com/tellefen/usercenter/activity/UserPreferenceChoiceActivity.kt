/*
 * Lets the user pick a reading preference, boy (1) or girl (2), and saves it. loadData applies the
 * view model's mPreferenceId, or 0 when it is null, to the two category icons. Tapping a category
 * goes through changeSelectView, which stores the id in the view model and swaps the drawables.
 * The finish button reads that stored id, saves it through the view model and, on success, updates
 * AccountBean.userSite, posts a refresh event when the value changed, opens the home screen and
 * closes this page.
 */
package com.tellefen.usercenter.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserPreferenceChoiceActivityBinding
import com.tellefen.usercenter.viewmodel.UserPreferenceChoiceViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 功能：性别选择页面
 */
@Route(path = "/userCenter/ReadingPreferences")
class UserPreferenceChoiceActivity : BaseBarActivity<UserPreferenceChoiceActivityBinding>() {

    val mViewModel by viewModel<UserPreferenceChoiceViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.user_preference_choice_activity
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.setLifecycleOwner(this)
        bindingView.setPresenter(this)
        setTitleContent(centerTitle = getString(R.string.preferences_setting))
    }

    override fun loadData(isRefresh: Boolean) {
        // An id of 0 matches neither case in changeSelectView, so both categories start with
        // unchecked icons.
        changeSelectView(mViewModel.mPreferenceId.value ?: 0)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    // 男生
                    R.id.userPreference_categoryBoy -> {
                        changeSelectView(1)
                    }
                    // 女生
                    R.id.userPreference_categoryGirl -> {
                        changeSelectView(2)
                    }
                    R.id.textView_finishBtn -> {
                        val preferenceId = mViewModel.mPreferenceId.value
                        // If no id is stored, or the id equals the current userSite, nothing is
                        // saved and the page stays open.
                        if (preferenceId == null || AccountBean.userSite == preferenceId)
                            return@singleClick
                        mViewModel.saveUserPreference(preferenceId) {
                            // Only a false callback value leads on to the update and navigation;
                            // true leaves the user on this page.
                            if (!it) {
                                // 原先性别
                                if (AccountBean.userSite != preferenceId) {
                                    AccountBean.userSite = preferenceId
                                    // 通知首页 模块列表重新刷新
                                    EventBus.getDefault().post(RefreshEvent.REFRESH_MOUDLES_SEX_LIST)
                                }
                                // The home screen is opened on every successful save, whether or
                                // not the refresh event was posted.
                                JumpHomeActivityUtil.jumpHomeActivity()
                                finish()
                            }
                        }
                    }
                    R.id.iv_back -> finish()
                }
            }
        }
    }

    /**
     * 性别选择
     */
    internal fun changeSelectView(preferenceId: Int = 0) {
        // The id is written to the view model first because the finish button reads it from there,
        // not from the icons.
        mViewModel.mPreferenceId.value = preferenceId
        // 男生
        var boyPreferenceSelect = R.drawable.user_boy_uncheck_icon
        // 女生
        var girlPreferenceSelect = R.drawable.user_girl_uncheck_icon
        // Example: 2 keeps the boy icon unchecked and checks the girl icon; any value other than 1
        // or 2 leaves both unchecked.
        when (preferenceId) {
            1 -> boyPreferenceSelect = R.drawable.user_boy_check_icon
            2 -> girlPreferenceSelect = R.drawable.user_girl_check_icon
        }
        // The drawable goes in the top slot only; zeros clear the left, right and bottom slots.
        bindingView.userPreferenceCategoryBoy.setCompoundDrawablesWithIntrinsicBounds(0, boyPreferenceSelect, 0, 0)
        bindingView.userPreferenceCategoryGirl.setCompoundDrawablesWithIntrinsicBounds(0, girlPreferenceSelect, 0, 0)
    }

}
