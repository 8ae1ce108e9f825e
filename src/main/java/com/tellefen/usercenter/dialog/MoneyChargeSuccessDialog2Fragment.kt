/*
 * Shows a charge success dialog with outside taps and cancel turned off, and two buttons: the
 * first dismisses it, the second calls the caller-supplied loginBtnClick. Callers set that
 * property after creating the fragment, and the dialog itself does not close on the second button.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentMoneyChargeSuccess2Binding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

class MoneyChargeSuccessDialog2Fragment : ShadowDialogFragment<DialogFragmentMoneyChargeSuccess2Binding>() {




    override fun getLayoutId(): Int = R.layout.dialog_fragment_money_charge_success2

    //外层点击无法dismiss
    override var outsideCancelAble: Boolean = false

    override var cancelAble: Boolean = false

    /**
     * Stays null unless a caller assigns it, in which case the second button does nothing.
     */
    var loginBtnClick: (() -> Unit)? = null




    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                 when (view.id) {
                    R.id.textView_dialogNoLoginBtn1 -> {
                        dismiss()
                    }
                     R.id.textView_dialogNoLoginBtn2 -> {
                         loginBtnClick?.invoke()
                    }
                }
            }
        }
    }


}
