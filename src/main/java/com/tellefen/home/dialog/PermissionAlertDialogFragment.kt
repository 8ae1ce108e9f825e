/*
 * Shows a permission consent dialog that cannot be cancelled, with tip text holding two
 * underlined, coloured, tappable ranges that each open an H5 page through ARouter with a title and
 * a URL. initView binds the fragment as the layout's presenter, so button clicks reach onClick.
 * onClick reports the choice through select and then dismisses. If select is null, the dialog
 * still closes.
 */
package com.tellefen.home.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.home.R
import com.tellefen.home.databinding.PermissionAlertDialogFragmentBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

class PermissionAlertDialogFragment : ShadowDialogFragment<PermissionAlertDialogFragmentBinding>() {

    /**
     * Receives true for agree and false for disagree, and is called before dismiss.
     */
    var select: ((Boolean) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.permission_alert_dialog_fragment
    /**
     * This is 79.7% of the screen width, truncated; for example, 1080 px gives 860.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.797f).toInt()
    override var cancelAble: Boolean = false
    override var outsideCancelAble: Boolean = false
    override fun initView() {
        bindingView.presenter = this
        // Without this movement method, the ClickableSpan ranges set below would not receive taps.
        bindingView.tipText.movementMethod = LinkMovementMethod.getInstance()
        //不响应返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        val text = SpannableString(resources.getString(R.string.permission_dialog_tips))
        // Offsets 14 to 20 and 21 to 27 are fixed, end-exclusive character indices, so the tip
        // string in every locale must be at least 27 characters long and keep both link words at
        // these positions, or setSpan throws IndexOutOfBoundsException.
        text.setSpan(UnderlineSpan(), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Tapping this six-character range routes to /app/H5 with the user agreement title and
        // page.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/app/H5")
                    .withString("title", resources.getString(R.string.user_agreement_text))
                    .withString("webUrl", "https://docs.example/pro/Agreement-document/user_agreement.html")
                    .navigation()
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_0ED3AB)), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text.setSpan(UnderlineSpan(), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This second range, 21 to 27, opens the privacy statement page in the same way.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance()
                    .build("/app/H5")
                    .withString("title", resources.getString(R.string.user_privacy_statement_text))
                    .withString("webUrl", "https://docs.example/pro/Agreement-document/privacy.html")
                    .navigation()
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.theme_0ED3AB)), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The text is assigned only after all six spans are attached.
        bindingView.tipText.text = text
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Clicks on ids other than disagree or agree do nothing here beyond super.onClick.
        view?.let {
            AppTool.singleClick(it) {
                when (it.id) {
                    // The callback runs before dismiss, so it runs while the dialog is still
                    // showing.
                    R.id.disagree -> {
                        select?.invoke(false)
                        dismiss()
                    }
                    R.id.agree -> {
                        select?.invoke(true)
                        dismiss()
                    }
                }
            }
        }
    }

}
