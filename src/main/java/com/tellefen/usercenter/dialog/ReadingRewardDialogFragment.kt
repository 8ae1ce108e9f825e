/*
 * Shows a dialog telling the user how many coins they were rewarded, at 82.4% of the screen width.
 * The count is read from the fragment arguments and shown once in initView. Tapping the benefits
 * button opens the wallet route, finishes the host activity and closes the dialog.
 */
package com.tellefen.usercenter.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.DialogFragmentReadingRewardBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument

class ReadingRewardDialogFragment :
    ShadowDialogFragment<DialogFragmentReadingRewardBinding>() {

    // 奖励币数量
    private val rewardCount: Int? by lazy {
        // Falls back to 0 when the argument is absent.
        argument("rewardCount", 0)
    }

    /**
     * Truncated, not rounded: a 1080-pixel-wide screen gives 889.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.824f).toInt()

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_reading_reward
    }

    override fun initView() {
        bindingView.run {
            lifecycleOwner = this@ReadingRewardDialogFragment
            presenter = this@ReadingRewardDialogFragment
            tvGetGiftNum.text = rewardCount.toString() + getString(R.string.main_book_money_txt)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.v_get_benefits_btn -> {
                        ARouter.getInstance()
                            .build("/payment/MyWallet")
                            .with(
                                Bundle().apply {
                                    // Marks SHUJIA_YM as the page the wallet was opened from.
                                    this.putString("from_page", ApplogReportUtils.SHUJIA_YM)
                                }
                            )
                            .navigation()
                        // The host activity is finished as well as the dialog, so leaving the
                        // wallet does not return to the screen that showed this dialog.
                        activity?.finish()
                        dismiss()
                    }
                }
            }
        }
    }
}
