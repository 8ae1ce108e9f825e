/*
 * Shows a dialog that cannot be cancelled, bound to the UserCrashBean from the arguments under
 * blindBoxGetSb. It offers a close button and a login button whose action the host supplies. The
 * login button runs loginBtnClick without dismissing the dialog, so closing it after login is left
 * to the callback.
 */
package com.selnerex.reading.dialog

import android.view.View
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.reading.R
import com.selnerex.reading.databinding.DialogBlindBoxChargeSuccess2Binding

class BlindBoxSuccessDialog2Fragment : ShadowDialogFragment<DialogBlindBoxChargeSuccess2Binding>() {

    private val userCrashLazy = lazy { argument<UserCrashBean>("blindBoxGetSb", null) }

    override fun getLayoutId(): Int = R.layout.dialog_blind_box_charge_success2

    override var cancelAble: Boolean = false

    override var outsideCancelAble: Boolean = false

    /**
     * The host must assign this before the login button is tapped; while it is null, that tap does
     * nothing.
     */
    var loginBtnClick: (() -> Unit)? = null

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.userCrash = getUserCrash()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view ?: return
        AppTool.singleClick(view) {
            when (view.id) {
                R.id.textView_BlindBoxNoLoginBtn1 -> {
                    dismiss()
                }
                R.id.textView_BlindBoxNoLoginBtn2 -> {
                    loginBtnClick?.invoke()
                }
            }
        }
    }

    fun getUserCrash(): UserCrashBean {
        return userCrashLazy.value
    }
}
