/*
 * Full-screen guide for new readers that steps through two images on taps of click_layout.
 * stepIndex counts taps. The first tap hides one image and swaps in the second menu picture. The
 * next tap dismisses. When the fragment is destroyed, the close callback held by the base class
 * runs if it is set.
 */
package com.selnerex.reading.view

import android.view.View
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingGuideDialogFragmentBinding

/** 新手引导弹框 */
class ReadingGuideDialogFragment : ShadowDialogFragment<ReadingGuideDialogFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.reading_guide_dialog_fragment

    override fun initView() {
        bindingView.presenter = this
    }

    /**
     * Tap 1 sees 0 and advances the guide, then becomes 1; tap 2 sees 1 and dismisses.
     */
    private var stepIndex = 0
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                if (v.id == R.id.click_layout) {
                    if (stepIndex == 0) {
                        bindingView.guideImageView1.visibility = View.INVISIBLE
                        bindingView.guideImageView.setImageResource(R.drawable.ic_guide_reader_menu2)
                    } else dismiss()
                    stepIndex++
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // close is optional, so nothing runs when no listener was given.
        close?.invoke()
    }

    override fun onStart() {
        // -1 is MATCH_PARENT for both width and height, so the guide covers the whole screen.
        dialog?.window?.setLayout(- 1, -1)
        super.onStart()
    }
}
