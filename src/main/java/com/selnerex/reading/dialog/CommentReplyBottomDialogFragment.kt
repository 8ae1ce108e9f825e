/*
 * A bottom-anchored dialog collects a reply to a comment. initView opens the soft keyboard on the
 * input, clears any leftover text and sets the hint: a coloured "@name" when a name argument is
 * present, otherwise a default prompt. Tapping publish with non-empty text passes that text to
 * submitListener and dismisses the dialog; empty text shows a toast and keeps the dialog open.
 * onStart adjusts the window's system UI before the base class starts.
 */
package com.selnerex.reading.dialog

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.config.tool.argument
import com.selnerex.reading.R
import com.selnerex.reading.databinding.CommentReplyBottomDialogBinding

class CommentReplyBottomDialogFragment :
    ShadowDialogFragment<CommentReplyBottomDialogBinding>() {
    override val animStyle: Int = R.style.dialogBottomScaleAnim

    override val gravity: Int = Gravity.BOTTOM

    override fun loadData(refresh: Boolean) = Unit

    override fun getLayoutId(): Int = R.layout.comment_reply_bottom_dialog

    /**
     * Read once, on first access, from the "commentName" argument, defaulting to empty; an empty
     * value selects the plain prompt hint below.
     */
    val mCommentName: String by lazy { argument("commentName", "") }

    /**
     * Set by the host; if it is left null, a publish tap still dismisses the dialog but the text
     * is not delivered anywhere.
     */
    var submitListener: ((String) -> Unit)? = null

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        SoftKeyboardUtils.showSoftKeyboard(bindingView.inputComment, 50)
        // Clearing the field keeps each showing blank, so the hint set next is what the user sees.
        if (!TextUtils.isEmpty(bindingView.inputComment.text.toString())) {
            bindingView.inputComment.setText("")
        }
        // The hint is parsed as HTML so the name shows in colour; for example, a name "Ann" yields
        // the text " @Ann" in that colour.
        bindingView.inputComment.hint = if (!TextUtils.isEmpty(mCommentName)) {
            // The two-argument Html.fromHtml only exists from API 24 (N), so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<font color='#3385FD' > @$mCommentName</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                Html.fromHtml("<font color='#3385FD' > @$mCommentName</font>")
            }
        } else {
            // If the fragment has no context here, the hint becomes null.
            context?.resources?.getString(R.string.i_want_say_text)
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.textView_publishBtn -> {
                        // TextUtils.isEmpty only checks for zero length, so text made of spaces
                        // counts as a comment and is submitted.
                        if (!TextUtils.isEmpty(bindingView.inputComment.text.toString())) {
                            submitListener?.invoke(bindingView.inputComment.text.toString())
                            dismiss()
                        } else {
                            ToastUtils.showShort(
                                context?.resources?.getString(R.string.enter_comments_text)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        // From S_V2 the window draws behind the system bars and asks the insets controller to show
        // the IME and gesture insets. Earlier versions instead replace the decor view's visibility
        // flags with the light status and navigation bar flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            // Keep the keyboard and system gesture insets visible while the dialog is shown
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.show(WindowInsets.Type.ime())
            dialog?.window?.insetsController?.show(WindowInsets.Type.systemGestures())
        } else {
            dialog?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
        super.onStart()
    }

}
