/*
 * Shows a full-screen-width red envelope notice with outside taps and cancel turned off, whose
 * price text comes from the fragment arguments. initView pushes that price into the binding, the
 * confirmTv click dismisses, and onDestroy then runs the inherited close callback.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentRedEnvelopeBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument

class ActivitiesRedEnvelopeDialogFragment : ShadowDialogFragment<DialogFragmentRedEnvelopeBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_fragment_red_envelope

    //外层点击无法dismiss
    override var outsideCancelAble: Boolean = false

    override var cancelAble: Boolean = false

    /**
     * Read lazily from the arguments under the key redEnvelopePrice and first touched in initView,
     * so the arguments must be set before the view is built.
     */
    private val mPrice: String by lazy { argument("redEnvelopePrice", "") }

    override var dialogWidth: Int =AppTool.getScreenWidth()


    override fun initView() {
        bindingView.price =mPrice
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                 when (view.id) {
                    R.id.confirmTv -> {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        close?.invoke()
    }
}
