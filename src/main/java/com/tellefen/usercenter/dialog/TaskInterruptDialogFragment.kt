/*
 * Shows a task interruption dialog, sized to a fraction of the screen width, that offers retry or
 * look options. Each button first runs its callback, retry or the inherited close, and then
 * dismisses.
 */
package com.tellefen.usercenter.dialog

import android.view.View
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentTaskInterruptBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

class TaskInterruptDialogFragment : ShadowDialogFragment<DialogFragmentTaskInterruptBinding>() {




    override fun getLayoutId(): Int = R.layout.dialog_fragment_task_interrupt

    /**
     * On a 1080-pixel screen, 1080 × 0.824 = 889.92, which is truncated to 889.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.824f).toInt()

    var retry: (() -> Unit)? = null




    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                 when (view.id) {
                    R.id.retryTv -> {
                        // The callback runs before dismiss, while the fragment is still attached.
                        retry?.invoke()
                        dismiss()
                    }
                     R.id.lookTv-> {
                         close?.invoke()
                         dismiss()
                     }
                }
            }
        }
    }


}
