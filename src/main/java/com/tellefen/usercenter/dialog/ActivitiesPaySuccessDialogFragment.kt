/*
 * Shows a prompt with outside taps and cancel turned off, closed through its getRedEnvelopeTv
 * button and sized to a fraction of the screen width. initView hands the binding this fragment,
 * button clicks arrive in onClick, and the inherited close callback runs from onDestroy after
 * dismissal.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentActivitiesPaySuccessBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

/**
 * 活动红包提示对话框
 **/
class ActivitiesPaySuccessDialogFragment : ShadowDialogFragment<DialogFragmentActivitiesPaySuccessBinding>() {


    override fun getLayoutId(): Int =
        R.layout.dialog_fragment_activities_pay_success

    //外层点击无法dismiss
    override var outsideCancelAble: Boolean = false

    override var cancelAble: Boolean = false

    /**
     * Evaluated once, when the fragment is constructed; on a 1080-pixel screen 1080 × 0.886 =
     * 956.88, which toInt truncates to 956.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.886f).toInt()


    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.getRedEnvelopeTv -> {
                        dismiss()
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because this runs in onDestroy rather than in the click handler, close also fires when
        // the fragment is destroyed for any other reason.
        close?.invoke()
    }
}
