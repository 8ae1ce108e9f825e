/*
 * Shows a confirmation dialog after a gift is sent; its one action, the confirm button, closes it.
 */
package com.selnerex.read.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentRewardSuccessfulBinding

/**
 *@Description:打赏成功页面
 */
@Route(path = "/reading/dialog_reward_successful")
class RewardSuccessfulDialogFragment :
    ShadowDialogFragment<ReadDialogFragmentRewardSuccessfulBinding>() {

    override fun getLayoutId(): Int = R.layout.read_dialog_fragment_reward_successful

    override fun initView() {
        // Binding this fragment as presenter lets the layout's click handlers reach onClick below.
        bindingView.presenter = this
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    // Only the confirm button has an effect; clicks from any other view id are
                    // ignored.
                    R.id.tv_confirm -> dismiss()
                }
            }
        }
    }
}
