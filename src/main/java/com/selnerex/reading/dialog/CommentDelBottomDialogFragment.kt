/*
 * Shows a bottom-anchored confirmation dialog for deleting a comment. The delete button runs
 * dismissCallback and closes the dialog, while the cancel button only closes it.
 */
package com.selnerex.reading.dialog

import android.view.Gravity
import android.view.View

import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.reading.R
import com.selnerex.reading.databinding.CommentDelBottomDialogBinding

class CommentDelBottomDialogFragment: ShadowDialogFragment<CommentDelBottomDialogBinding>() {

    override val animStyle: Int? = R.style.dialogBottomScaleAnim

    override fun getLayoutId() = R.layout.comment_del_bottom_dialog

    /**
     * 点击删除回调
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * 获取Dialog 重力 默认底部显示
     */
    override val gravity = Gravity.BOTTOM




    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this

    }

    override fun loadData(needRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        // The superclass click handling runs first, and then singleClick filters repeated taps
        // before the id dispatch.
        super.onClick(v)
        v?.singleClick {
            when (v.id) {
                R.id.textView_bookCommentDel -> {
                    // The callback runs before dismiss, so the caller acts while the dialog is
                    // still attached; with no callback set, delete just closes the dialog.
                    dismissCallback?.invoke()
                    dismiss()
                }
                R.id.textView_bookCommentCancle -> {
                    dismiss()
                }
            }
        }
    }
}
