/*
 * Shows a dialog at 80% of the screen width once reading ends, with the read-time reward from its
 * arguments passed to a Koin-built view model for binding. The choice is passed back through
 * resultCallback after the dialog is dismissed. Exit sends false and read sends true. If no
 * callback is set, either button only closes the dialog.
 */
package com.selnerex.reading.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingDialogFragmentFinishReaderBinding
import com.selnerex.reading.viewmodel.FinishReaderDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/reading/dialogFinishReader")
class FinishReaderDialogFragment : ShadowDialogFragment<ReadingDialogFragmentFinishReaderBinding>() {

    /**
     * Set by the caller before or after showing; it is null by default, in which case clicks only
     * dismiss.
     */
    var resultCallback: ((isGoReader: Boolean) -> Unit)? = null

    /**
     * Taken from the "surplusReadReward" argument, and null if the argument is absent.
     */
    private val surplusReadReward: UserSurplusReadTimeBean? by lazy { argument<UserSurplusReadTimeBean?>("surplusReadReward", null) }

    override fun getLayoutId(): Int = R.layout.reading_dialog_fragment_finish_reader

    override var dialogWidth = (AppTool.getScreenWidth() * 0.8).toInt()

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
    }

    /**
     * Public so callers can reach the same view model that the layout is bound to.
     */
    val viewModel: FinishReaderDialogViewModel by viewModel {
        parametersOf(surplusReadReward)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    // dismiss comes before the callback, so the caller's reaction runs with the
                    // dialog already closing.
                    R.id.btn_exit -> {
                        dismiss()
                        resultCallback?.invoke(false)
                    }
                    R.id.btn_read -> {
                        dismiss()
                        resultCallback?.invoke(true)
                    }
                }
            }
        }
    }

}
