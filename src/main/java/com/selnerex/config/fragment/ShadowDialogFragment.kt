/*
 * Dialog fragment that drops the title bar, takes its cancel rules from cancelAble and
 * outsideCancelAble, and on every start sizes, places and dims its window from dialogWidth,
 * dialogHeight, gravity, dimAmount and animStyle. Inflation and the initView-then-loadData(true)
 * order follow the page fragments.
 */
package com.selnerex.config.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog window of dialogWidth x dialogHeight at gravity over the page, which is dimmed
 * (shadowed) by dimAmount.
 */
abstract class ShadowDialogFragment<VB : ViewDataBinding> : BaseDialogFragment<VB>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog gets its content, and onCreateDialog
        // runs before that happens.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelAble)
        dialog.setCanceledOnTouchOutside(outsideCancelAble)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onStart() {
        super.onStart()
        // A transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(dialogWidth, dialogHeight)
            window.setGravity(gravity)
            window.setDimAmount(dimAmount)
            // With no animStyle the window keeps its default animation.
            animStyle?.let { window.setWindowAnimations(it) }
        }
    }
}
