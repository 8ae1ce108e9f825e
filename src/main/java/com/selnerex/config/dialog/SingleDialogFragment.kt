/*
 * Shows a one-button dialog whose title, content and button text come from the fragment arguments
 * and are passed to a Koin-built SingleDialogViewModel for the binding layout. Pressing the bottom
 * button invokes the no-argument select callback and then dismisses.
 */
package com.selnerex.config.dialog

import android.view.View
import com.selnerex.config.R
import com.selnerex.config.databinding.DialogFragmentSingleBinding
import com.selnerex.config.dialog.viewmodel.SingleDialogViewModel
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SingleDialogFragment : ShadowDialogFragment<DialogFragmentSingleBinding>() {
    private val title by lazy { argument("title", "") }
    private val content by lazy { argument("content", "") }
    /**
     * When no text is supplied, the button falls back to the string resource main_know_txt.
     */
    private val confirm by lazy { argument("confirm", resources.getString(R.string.main_know_txt)) }
    private val mViewModel by viewModel<SingleDialogViewModel> { parametersOf(title, content, confirm) }
    var select: (() -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dialog_fragment_single
    /**
     * The width is the same 0.7981 share of the screen as in the two-button dialog; a 1080-pixel
     * screen gives 861.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.7981f).toInt()

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    // The callback runs before dismiss, so it fires while the fragment is still
                    // attached.
                    R.id.textView_dialogBottomBtn -> {
                        select?.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * The inherited close callback runs after every destruction, whether or not the button was
     * pressed.
     */
    override fun onDestroy() {
        super.onDestroy()
        close?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }
}
