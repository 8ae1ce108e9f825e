/*
 * Setters only record values; the first show() inflates the layout and applies the texts, close
 * views, click actions, cancelable flag and dismiss listener to a new Dialog, and later calls show
 * that same Dialog again. Setters called after the first show() therefore change nothing on
 * screen, except the dismiss listener, which is read only when the dialog closes.
 */
package lib.ui.dialog.common.core.base.view.popup.wrapper

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * A plain dialog built from a layout: texts set by view id, views that close it, click actions
 * by view id and a dismiss listener. Views are bound when [show] first builds the dialog.
 */
class DialogWrapper(private val context: Context) {
    @LayoutRes
    private var layoutId = 0
    private var cancelable = true
    /**
     * LinkedHashMap keeps setter order, and a second setText for the same id replaces the first
     * text.
     */
    private val texts = LinkedHashMap<Int, CharSequence?>()
    private val closeIds = mutableListOf<Int>()
    private val clicks = LinkedHashMap<Int, (DialogWrapper, View) -> Unit>()
    private var onDismiss: (() -> Unit)? = null
    private var dialog: Dialog? = null

    fun setLayout(@LayoutRes layout: Int) = apply { layoutId = layout }

    fun setText(@IdRes id: Int, text: CharSequence?) = apply { texts[id] = text }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

    fun setCloseViewIds(@IdRes vararg ids: Int) = apply { closeIds.addAll(ids.toList()) }

    fun setOnViewClickListener(@IdRes id: Int, listener: (DialogWrapper, View) -> Unit) = apply { clicks[id] = listener }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show() {
        val d = dialog ?: Dialog(context).also { d ->
            val root = LayoutInflater.from(context).inflate(layoutId, null)
            texts.forEach { (id, text) -> root.findViewById<TextView>(id)?.text = text }
            closeIds.forEach { id -> root.findViewById<View>(id)?.setOnClickListener { dismiss() } }
            // Runs after the close views are wired, so an id given both as a close view and a
            // click action keeps only the click action, since setOnClickListener replaces the
            // earlier listener.
            clicks.forEach { (id, action) -> root.findViewById<View>(id)?.setOnClickListener { v -> action(this, v) } }
            d.setContentView(root)
            d.setCancelable(cancelable)
            d.setOnDismissListener { onDismiss?.invoke() }
            dialog = d
        }
        d.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
