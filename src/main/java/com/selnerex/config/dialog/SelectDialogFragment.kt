/*
 * Shows a dialog with a title, optional content and up to two buttons, and reports the user's
 * choice through the select callback as true or false. The texts come from the fragment arguments
 * and are handed to a Koin-built SelectDialogViewModel, which the data-binding layout reads. The
 * fragment also serves as the layout's presenter. A caller sets showConfirmBtn, showCancelBtn and
 * select before the view is built.
 */
package com.selnerex.config.dialog

import android.view.View
import com.selnerex.config.R
import com.selnerex.config.databinding.DialogFragmentSelectBinding
import com.selnerex.config.dialog.viewmodel.SelectDialogViewModel
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectDialogFragment : ShadowDialogFragment<DialogFragmentSelectBinding>() {
    private val title by lazy { argument("title", "") }
    private val content by lazy { argument<String?>("content") }
    /**
     * Evaluated on first read, which is when the view model is built in initView, so
     * showConfirmBtn must be set before that; when it is false the argument lookup falls back to
     * null instead of the string resource.
     */
    private val confirm by lazy {
        if (showConfirmBtn) {
            argument("confirm", resources.getString(R.string.main_confirm_txt))
        } else {
            argument<String?>("confirm", null)
        }
    }
    private val cancel by lazy {
        if (showCancelBtn) {
            argument("cancel", resources.getString(R.string.main_cancel_txt))
        } else {
            argument<String?>("cancel", null)
        }
    }
    var showConfirmBtn = true
    var showCancelBtn = true
    /**
     * The parameters are read when the view model is first accessed, so the lazy texts and the
     * button flags are fixed at that point.
     */
    private val mViewModel by viewModel<SelectDialogViewModel> { parametersOf(title, content, confirm, cancel) }
    var select: ((Boolean) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.dialog_fragment_select
    /**
     * Example: a 1080-pixel-wide screen gives 861.948, which toInt truncates to 861.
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
                // The right button reports true and the left reports false. Each invokes the
                // callback before dismissing.
                when (it.id) {
                    R.id.textView_dialogRightBtn -> {
                        select?.invoke(true)
                        dismiss()
                    }

                    R.id.textView_dialogLeftBtn -> {
                        select?.invoke(false)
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

    override fun onStart() {
        super.onStart()
        // Tapping outside the dialog no longer cancels it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
