/*
 * Screen where the user picks preference 1 or 2 with two image buttons, or skips to the home
 * screen. onClick maps each button id to saveUserPreference, which highlights the choice at once
 * and stores it on the view model. The save callback then either clears the highlight or goes home
 * and closes this screen.
 */
package com.tellefen.usercenter.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserSexChoiceActivityBinding
import com.tellefen.usercenter.viewmodel.UserSexChoiceViewModel
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.tool.AppTool.singleClick

import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/splashSexChoice")
class UserSexChoiceActivity : BaseNoToolBarActivity<UserSexChoiceActivityBinding>() {
    init {
        setUseThemeStatusBarColor(false)
    }

    val mViewModel: UserSexChoiceViewModel by viewModel()

    override fun getLayoutId() = R.layout.user_sex_choice_activity

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    /**
     * Stores id on the view model and redraws the top drawable of both buttons. 1 checks the boy
     * icon and 2 checks the girl icon. The default 0, or any other value, leaves both unchecked.
     */
    private fun changeSelectView(id: Int = 0) {
        mViewModel.mPreferenceId = id
        var boyImgId = R.drawable.user_boy_uncheck_icon
        var girlImgId = R.drawable.user_girl_uncheck_icon
        if (id == 1) {
            boyImgId = R.drawable.user_boy_check_icon
        } else if (id == 2) {
            girlImgId = R.drawable.user_girl_check_icon
        }
        bindingView.userPreferenceCategoryBoy.setCompoundDrawablesWithIntrinsicBounds(
            0,
            boyImgId,
            0,
            0
        )
        bindingView.userPreferenceCategoryGirl.setCompoundDrawablesWithIntrinsicBounds(
            0,
            girlImgId,
            0,
            0
        )
    }

    private fun saveUserPreference(id: Int) {
        // Tapping the option that is already chosen does nothing, so the same save is not sent
        // twice.
        if (mViewModel.mPreferenceId != id) {
            changeSelectView(id)
            // When the callback passes true, the choice goes back to 0, so both icons show
            // unchecked and mPreferenceId no longer matches, which lets the same button be tapped
            // again. When it passes false, the user is sent home and this screen closes.
            mViewModel.saveUserPreference {
                if (it) {
                    changeSelectView()
                } else {
                    JumpHomeActivityUtil.jumpHomeActivity()
                    finish()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view?.singleClick {
            // preference id: 1 = boy, 2 = girl
            when (view.id) {
                R.id.userPreference_categoryBoy -> {
                    saveUserPreference(1)
                }

                R.id.userPreference_categoryGirl -> {
                    saveUserPreference(2)
                }

                R.id.textView_sexChoiceJumpTxt -> {
                    // Only the skip path passes isSkip = true.
                    JumpHomeActivityUtil.jumpHomeActivity(isSkip = true)
                    finish()
                }
            }
        }
    }
}
