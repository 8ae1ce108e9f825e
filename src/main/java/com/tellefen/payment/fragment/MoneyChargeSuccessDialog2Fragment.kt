/*
 * Shows a charge-success dialog with two buttons: the first dismisses it and the second runs a
 * callback set by the host. initView binds this fragment as presenter, which routes layout taps
 * into onClick.
 */
package com.tellefen.payment.fragment

import android.view.View
import com.tellefen.payment.R
import com.tellefen.payment.databinding.DialogFragmentMoneyChargeSuccess2Binding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool.singleClick

class MoneyChargeSuccessDialog2Fragment : ShadowDialogFragment<DialogFragmentMoneyChargeSuccess2Binding>(){

    /**
     * Set this before the dialog is used; if it stays null, the second button does nothing.
     */
    var callback: (() -> Unit)? = null

    override var cancelAble = false

    override var outsideCancelAble = false

    override fun getLayoutId() = R.layout.dialog_fragment_money_charge_success2

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        v?.singleClick {
            when(v.id){
                R.id.textView_dialogNoLoginBtn1 -> dismiss()
                // The dialog stays open after the callback runs, so the callback or the host must
                // dismiss it if needed.
                R.id.textView_dialogNoLoginBtn2 -> callback?.invoke()
            }
        }

    }
}
