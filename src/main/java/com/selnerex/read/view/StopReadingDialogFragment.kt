/*
 * Asks the reader whether to stop reading, and shows a reward reminder when the passed content
 * still has reading time and rewards left. The caller learns the answer through the select
 * callback. That callback must be set before the buttons are tapped for either answer to be
 * reported.
 */
package com.selnerex.read.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentStopReadingBinding
import com.selnerex.read.viewmodel.StopReadingDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 退出阅读
 */
@Route(path = "/reading/dialog_stop_reading")
class StopReadingDialogFragment : ShadowDialogFragment<ReadDialogFragmentStopReadingBinding>() {

    /**
     * Nullable, because the caller may open the dialog without a content argument.
     */
    val content by lazy { argument<ReadTimeRewardResponseBean?>("content") }

    var select: ((isConfirm: Boolean) -> Unit)? = null

    private val viewModel: StopReadingDialogViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.read_dialog_fragment_stop_reading

    override fun initView() {
        bindingView.presenter = this
        bindingView.viewModel = viewModel
        // Null fields count as 0, so the reward text is used only when both values are above 0;
        // for example surplusReadTime 5 with rewardCount 0 falls back to the plain message.
        if (content != null && (content?.surplusReadTime ?: 0) > 0 && (content?.rewardCount ?: 0) > 0) {
            bindingView.tvContent.text =
                String.format(resources.getString(R.string.dyn_exit_reader_with_reward), content!!.surplusReadTime, content!!.rewardCount)
        } else {
            bindingView.tvContent.text =
                resources.getString(R.string.stop_reading_content)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    // Tapping the root closes the dialog without calling select.
                    R.id.clRoot -> dismiss()
                    // Cancel and confirm only report the choice and do not dismiss here; if select
                    // is null, nothing happens.
                    R.id.tv_cancle -> {
                        select?.invoke(false)
                    }
                    R.id.tv_confirm -> {
                        select?.invoke(true)
                    }
                }
            }
        }
    }
}
