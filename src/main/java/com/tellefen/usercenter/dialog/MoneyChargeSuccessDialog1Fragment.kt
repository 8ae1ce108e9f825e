/*
 * Shows a charge success message with outside taps and cancel turned off, and one button,
 * tvYesBTn, that dismisses it. It keeps the base class's width and exposes no callback, so nothing
 * is reported back when it closes.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentMoneyChargeSuccess1Binding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

class MoneyChargeSuccessDialog1Fragment : ShadowDialogFragment<DialogFragmentMoneyChargeSuccess1Binding>() {




    override fun getLayoutId(): Int = R.layout.dialog_fragment_money_charge_success1

    //外层点击无法dismiss
    override var outsideCancelAble: Boolean = false

    override var cancelAble: Boolean = false





    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            // Only tvYesBTn is handled here; clicks from other views fall through the when.
            AppTool.singleClick(view) {
                 when (view.id) {
                    R.id.tvYesBTn -> {
                        dismiss()
                    }
                }
            }
        }
    }


}
