/*
 * Shows a full-screen loading dialog that loops a Lottie animation and cannot be closed by the
 * user. Cancel and outside-tap dismissal are turned off, and the back key is swallowed. initView
 * binds the view, removes the dim behind the window, installs the key filter, then loads the
 * animation asset and starts it. The asset must be set before playAnimation is called, so
 * setupAnimation runs first.
 */
package com.selnerex.read.view

import android.view.KeyEvent
import android.view.WindowManager
import com.airbnb.lottie.LottieDrawable
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentLoadingBinding

class PandaLoadingDialogFragment : ShadowDialogFragment<ReadDialogFragmentLoadingBinding>() {

    override var cancelAble: Boolean = false
    override var outsideCancelAble: Boolean = false
    private var animationReady: Boolean = false
    /**
     * Taken from the screen height when the fragment is constructed, so the dialog covers the
     * whole screen.
     */
    override var dialogHeight: Int = AppTool.getScreenHeight()

    private fun setupAnimation() {
        bindingView.ivLoading.setAnimation("tellefen_loading.json")
        // INFINITE repeat keeps the animation looping until the dialog's view is gone. The frame
        // images are looked up in the images/ asset folder.
        bindingView.ivLoading.repeatCount = LottieDrawable.INFINITE
        bindingView.ivLoading.imageAssetsFolder = "images/"
        animationReady = true
    }

    private fun startAnimation() {
        bindingView.ivLoading.playAnimation()
    }

    override fun getLayoutId(): Int {
        return R.layout.read_dialog_fragment_loading
    }

    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Returning true consumes every back-key event, so back never closes this dialog. Any
        // other key returns false and is handled normally.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            false
        }
        setupAnimation()
        startAnimation()
    }
}
