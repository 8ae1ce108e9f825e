/*
 * Shows a dialog with the reward amount and the consecutive sign-in day count taken from a
 * UserAddUserSignBean, and closes it through its close button. Both numbers are saved to the
 * bundle and read back in onCreate, so a dialog the system rebuilt with the default bean still
 * shows them once initView runs.
 */
package com.tellefen.usercenter.dialog

import android.os.Bundle
import android.view.View

import com.tellefen.model.libraries.signin.UserAddUserSignBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.WelfareAddusersignDialogBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

/**
 * 补签弹窗
 */
class AddUserSignDialog(
    private val userAddUserSignBean: UserAddUserSignBean = UserAddUserSignBean()
) :
    ShadowDialogFragment<WelfareAddusersignDialogBinding>() {

    /**
     * Set by the caller and not saved with the instance state, so it is null after recreation.
     */
    var onClose: (() -> Unit)? = null

    init {
        // Touches outside the dialog don't cancel it.
        outsideCancelAble = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation, refilling the default bean before initView reads it.
        savedInstanceState?.let {
            userAddUserSignBean.rewardNum = it.getInt("reward_num")
            userAddUserSignBean.signDayNum = it.getInt("sign_day_num")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putInt("reward_num", userAddUserSignBean.rewardNum)
        outState.putInt("sign_day_num", userAddUserSignBean.signDayNum)
    }

    override fun getLayoutId(): Int {
        return R.layout.welfare_addusersign_dialog
    }

    override fun initView() {
        bindingView.apply {
            // Ties the binding's observers to this dialog's lifecycle and hands the dialog to the
            // layout's presenter variable.
            lifecycleOwner = this@AddUserSignDialog
            presenter = this@AddUserSignDialog
        }
        // For example, rewardNum 20 shows "+20".
        bindingView.tvReceiveCoins.text = "+" + userAddUserSignBean.rewardNum
        bindingView.continuousSign.text = userAddUserSignBean.signDayNum.toString()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            with(AppTool) {
                v.singleClick {
                    when (v.id) {
                        R.id.dialog_close -> {
                            // The caller's callback runs; a dialog the system recreated has
                            // none, so it closes itself.
                            onClose?.invoke() ?: dismiss()
                        }
                    }
                }
            }
        }
    }
}
