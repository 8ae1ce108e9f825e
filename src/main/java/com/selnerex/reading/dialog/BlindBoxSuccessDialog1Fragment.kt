/*
 * Shows a dialog that cannot be cancelled, bound to the UserCrashBean passed in the arguments
 * under blindBoxGetSb, with this fragment as the click presenter. Its one handled button dismisses
 * it.
 */
package com.selnerex.reading.dialog

import android.view.View
import com.tellefen.model.user.UserCrashBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.reading.R
import com.selnerex.reading.databinding.DialogBlindBoxChargeSuccess1Binding

class BlindBoxSuccessDialog1Fragment : ShadowDialogFragment<DialogBlindBoxChargeSuccess1Binding>() {

    /**
     * The argument is read once, on the first getUserCrash call, and cached after that.
     */
    private val userCrashLazy = lazy { argument<UserCrashBean>("blindBoxGetSb", null) }

    override fun getLayoutId(): Int = R.layout.dialog_blind_box_charge_success1

    override var cancelAble: Boolean = false

    override var outsideCancelAble: Boolean = false

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.userCrash = getUserCrash()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // A null view is ignored. singleClick then wraps the handler, and ids other than the
        // confirm button do nothing.
        view ?: return
        AppTool.singleClick(view) {
            when (view.id) {
                R.id.tvBlindBoxYesBTn -> {
                    dismiss()
                }
            }
        }
    }

    fun getUserCrash(): UserCrashBean {
        return userCrashLazy.value
    }
}
