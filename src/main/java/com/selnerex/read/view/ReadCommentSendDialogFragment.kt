/*
 * Shows a bottom sheet for writing a comment, either free text or a reply to a named user, with a
 * row of preset quick phrases. Typed text flows from the EditText into viewModel.commentText.
 * Tapping a quick phrase appends it to commentText, and the send button passes the current
 * commentText to commentCallback, which the caller sets. After setup, focus and the soft keyboard
 * are requested 50 ms later on the main looper. On newer Android versions, onStart also adjusts
 * window insets before the base class runs.
 */
package com.selnerex.read.view

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.HtmlTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.get
import com.selnerex.read.R
import com.selnerex.read.adapter.SingleTypeAdapter
import com.selnerex.read.databinding.ReadDialogFragmentCommentSendBinding
import com.selnerex.read.sundry.ReaderConfigBean
import com.selnerex.read.viewmodel.ReadCommentSendDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ReadCommentSendDialogFragment : ShadowDialogFragment<ReadDialogFragmentCommentSendBinding>(), ItemClickPresenter<Any> {

    /**
     * Set by the caller. When it is null, tapping send does nothing.
     */
    var commentCallback: ((text: String) -> Unit)? = null

    private val commentName: String by lazy { argument("commentName", "") }
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built on first access over viewModel.dataList, which also resolves the view model at that
     * point. This fragment is set as item presenter, so phrase taps arrive in onItemClick.
     */
    private val quickAdapter by lazy {
        SingleTypeAdapter<Any>(ActivityMgr.context, R.layout.read_item_comment_quick_tab, viewModel.dataList).apply {
            setItemPresenter(this@ReadCommentSendDialogFragment)
        }
    }
    private val viewModel by viewModel<ReadCommentSendDialogViewModel>()

    override val gravity: Int = Gravity.BOTTOM

    override fun getLayoutId(): Int {
        return R.layout.read_dialog_fragment_comment_send
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.viewModel = viewModel
        bindingView.pageStyle = ReaderConfigBean.instance.pageStyle
        bindingView.rvCommentList.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = quickAdapter
        }
        // rvCommentList and rvQuickTabs are both given the same quickAdapter instance, one with a
        // vertical layout and one with a horizontal layout.
        bindingView.rvQuickTabs.apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = quickAdapter
        }
        bindingView.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit copies the full text into commentText and moves the cursor to the end.
            override fun afterTextChanged(s: Editable?) {
                viewModel.commentText.value = s.toString()
                bindingView.etComment.setSelection(s.toString().length)
            }

        })
        // With no commentName, the hint is the plain string resource. Otherwise it is an
        // HTML-coloured "@name" span produced by HtmlTool.
        bindingView.etComment.hint = if (commentName.isNullOrEmpty()) ActivityMgr.context.getString(R.string.i_want_say_text) else HtmlTool.fromHtml("<font color='#0ED3AB' > @${commentName}</font>")
        // Send starts enabled only for a plain comment, that is, when commentName is null or
        // empty.
        viewModel.sendEnabled.value = commentName.isNullOrEmpty()
        viewModel.fillPresetComments()
        bindingView.etComment.focusInput()
    }

    private fun EditText.focusInput() {
        // Runs FocusInputRunnable 50 ms later on the main-looper handler instead of during
        // initView.
        this@ReadCommentSendDialogFragment.handler.postDelayed(FocusInputRunnable(this), 50)
    }

    /**
     * A static nested class that holds only the EditText, so the queued task keeps no reference to
     * the fragment itself.
     */
    private class FocusInputRunnable(private val editText: EditText) : Runnable {
        override fun run() {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            try {
                // The as? cast gives null if the service is not an InputMethodManager, and ?. then
                // skips the call. Any exception is printed and swallowed, so focus is still kept.
                val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(editText, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    // Flips sending. get(true) supplies true when the value is unset, so the first
                    // tap turns sending from unset to false.
                    R.id.view_more_quick_click -> viewModel.sending.value = !viewModel.sending.get(true)
                    // Sends the current text, or an empty string when commentText has never been
                    // set.
                    R.id.tv_comment_send -> commentCallback?.invoke(viewModel.commentText.get(""))
                }
            }
        }
    }

    override fun onItemClick(v: View?, item: Any) {
        if (v != null) {
            AppTool.singleClick(v) {
                // Only taps on tv_quick with a String item append anything. For example,
                // commentText "Great" plus item " read" becomes "Great read".
                if (v.id == R.id.tv_quick && item is String) {
                    viewModel.commentText.value = viewModel.commentText.get("") + item.toString()
                }
            }
        }
    }

    override fun onStart() {
        // On S_V2 and above, the decor stops fitting system windows and the IME and system-gesture
        // insets are requested visible. Older versions fall back to light status and navigation
        // bar flags. Both run before super.onStart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.show(WindowInsets.Type.ime())
            dialog?.window?.insetsController?.show(WindowInsets.Type.systemGestures())
        } else {
            dialog?.window?.decorView?.apply {
                @Suppress("DEPRECATION") systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        super.onStart()
    }
}
