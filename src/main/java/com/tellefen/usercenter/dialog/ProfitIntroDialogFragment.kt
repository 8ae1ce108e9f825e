/*
 * Shows a fixed earnings explanation at about 80% of the screen width, with fade-style animation.
 * Its only action, the bottom button, closes it, and taps outside the dialog are ignored.
 */
package com.tellefen.usercenter.dialog

import android.view.View

import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.UserProfitIntroDialogBinding
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool

/**
 * 收益说明弹框
 */
class ProfitIntroDialogFragment : ShadowDialogFragment<UserProfitIntroDialogBinding>() {
    override val animStyle: Int = R.style.dialogAlphaAnim
    /**
     * For example, a 1080 px wide screen gives 861.948, truncated to 861.
     */
    override var dialogWidth = (AppTool.getScreenWidth() * 0.7981F).toInt()

    override fun getLayoutId(): Int = R.layout.user_profit_intro_dialog

    /**
     * 初始化视图
     */
    override fun initView() {
        bindingView.presenter = this
    }

    /**
     * 点击响应
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // Only the bottom button is handled; other clicks fall through the when.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.textView_dialogBottomBtn -> { // 底部按钮
                        dismiss()
                    }
                }
            }
        }
    }

    /** 在对话框窗口打开时被调用 */
    override fun onStart() {
        // The outside-touch setting follows super.onStart, so it applies to the dialog after it
        // has been shown.
        super.onStart()
        // 设置点击外部不能关闭
        dialog?.setCanceledOnTouchOutside(false)
    }
}
