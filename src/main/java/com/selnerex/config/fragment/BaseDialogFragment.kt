/*
 * Subclasses supply getLayoutId and initView and override the open window properties they need.
 * Presenter's loadData and onClick are empty here, so a subclass overrides only the ones it uses.
 */
package com.selnerex.config.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selnerex.config.base.Presenter

/**
 * The settings every dialog of the app shares: its binding, window size and gravity, dim,
 * animation and cancel rules. Subclasses give the layout and build the view.
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), Presenter {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bindingView: VB

    /**
     * MATCH_PARENT width and WRAP_CONTENT height by default give a full-width dialog as tall as
     * its content.
     */
    open var dialogWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    open var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open val gravity: Int = Gravity.CENTER
    open val dimAmount: Float = 0.5f
    open val animStyle: Int? = null
    /**
     * Both cancel flags default to true; subclasses can turn them off.
     */
    open var cancelAble: Boolean = true
    open var outsideCancelAble: Boolean = true

    /** Runs when the dialog is destroyed (the subclasses call it from onDestroy). */
    var close: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun loadData(showDialog: Boolean) {}

    override fun onClick(v: View?) {}

    /** Shows the dialog even when the host has already saved its state. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /** Leaves the dialog; subclasses with an exit animation dismiss after it. */
    open fun exit() {
        dismiss()
    }
}
