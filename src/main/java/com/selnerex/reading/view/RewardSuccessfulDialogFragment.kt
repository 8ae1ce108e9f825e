/*
 * Shows a reward confirmation dialog at 80% of the screen width, bound to the fragment as
 * presenter and lifecycle owner. Its only handled button, btn_confirm, dismisses it. Clicks on
 * other views pass through to the base class and do nothing further here.
 */
package com.selnerex.reading.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingDialogFragmentRewardSuccessfulBinding

@Route(path = "/reading/dialog_reward_successful")
class RewardSuccessfulDialogFragment : ShadowDialogFragment<ReadingDialogFragmentRewardSuccessfulBinding>() {

    override fun getLayoutId(): Int = R.layout.reading_dialog_fragment_reward_successful

    override var dialogWidth = (AppTool.getScreenWidth() * 0.8).toInt()

    override fun initView() {
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.btn_confirm -> dismiss()
                }
            }
        }

    }
}
