/*
 * Shows a charge-success dialog with one button, tvYesBTn, which closes it. initView sets this
 * fragment as the layout's presenter, and that is how taps reach onClick. Both cancel flags are
 * turned off here, so within the dialog that button is the one closing control.
 */
package com.tellefen.payment.fragment

import android.view.View
import com.tellefen.payment.R
import com.tellefen.payment.databinding.DialogFragmentMoneyChargeSuccess1Binding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool.singleClick

class MoneyChargeSuccessDialog1Fragment : ShadowDialogFragment<DialogFragmentMoneyChargeSuccess1Binding>(){

    override var cancelAble = false

    override var outsideCancelAble = false

    override fun getLayoutId() = R.layout.dialog_fragment_money_charge_success1

    override fun initView() {
        // With a lifecycle owner set, LiveData bound in the layout updates while the dialog is
        // alive.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {
            when(v.id){
                R.id.tvYesBTn -> dismiss()
            }
        }
    }
}
