/*
 * A bottom dialog for sharing and for reader actions such as the book intro, the dm and paragraph
 * switches, bookmarking and deleting. initView copies the shareId and sharePage arguments into
 * ShareUserViewModel, and loadData then asks that view model to fetch share data. The host assigns
 * the action lambdas before showing the dialog. Each click runs inside AppTool.singleClick, calls
 * the matching lambda if one is set, and closes the dialog.
 */
package com.selnerex.reading.dialog

import android.view.Gravity
import android.view.View
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.reading.R
import com.selnerex.reading.databinding.MainShareBottomDialogBinding
import com.selnerex.reading.viewmodel.ShareUserViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ShareBottomDialogFragment : ShadowDialogFragment<MainShareBottomDialogBinding>() {

    override val animStyle: Int? = R.style.dialogBottomScaleAnim

    override val gravity = Gravity.BOTTOM

    /**
     * The argument defaults to null when absent, and initView turns null into an empty shareToken.
     */
    private val shareId by lazy {
        argument("shareId", null as String?)
    }

    /**
     * Defaults to 0 when the argument is absent, and is passed through unchanged as the view
     * model's shareMode.
     */
    private val sharePage by lazy {
        argument("sharePage", 0)
    }

    /**
     * Stays null until the view model's result listener delivers a value.
     */
    private var shareBean: ShareBean? = null

    /**
     * Host-supplied callbacks. When one is left null, its button only dismisses the dialog.
     */
    var bookIntroAction: (() -> Unit)? = null

    var dmSwitchAction: (() -> Unit)? = null

    var paragraphSwitchAction: (() -> Unit)? = null

    var addBookMarkAction: (() -> Unit)? = null

    var deleteAction: (() -> Unit)? = null

    private val viewModel: ShareUserViewModel by viewModel()


    override fun getLayoutId(): Int {
        return R.layout.main_share_bottom_dialog
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        viewModel.shareMode = sharePage
        viewModel.shareToken = shareId ?: ""
    }

    override fun loadData(isRefresh: Boolean) {
        // The result listener is registered only inside the fetch callback, so shareBean updates
        // only from results delivered after fetchShareData has called back.
        viewModel.fetchShareData {
            viewModel.shareResultListener = {
                shareBean = it
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view ?: return
        AppTool.singleClick(view) {
            when (view.id) {
                R.id.textView_shareToWx, R.id.textView_shareToPyq, R.id.textView_shareToQq, R.id.textView_shareToQqkj, R.id.textView_shareToWb -> {
                }
                R.id.textView_shareCancle -> {
                    dismiss()
                }
                R.id.textView_bookIntro -> {
                    bookIntroAction?.invoke()
                    dismiss()
                }
                // In this branch the dialog is dismissed before dmSwitchAction runs, while the
                // intro, bookmark and delete branches invoke their action first.
                R.id.textView_dm_switch -> {
                    bindingView.textViewDmSwitch.isSelected = MMKVDefaultManager.getInstance().sendDMEnable
                    dismiss()
                    dmSwitchAction?.invoke()
                }
                R.id.textView_addBookMark -> {
                    addBookMarkAction?.invoke()
                    dismiss()
                }
                R.id.textView_paragraph_switch -> {
                    bindingView.textViewDmSwitch.isSelected = MMKVDefaultManager.getInstance().getBookParagraphState(shareId)
                    paragraphSwitchAction?.invoke()
                    dismiss()
                }
                R.id.textView_delete -> {
                    deleteAction?.invoke()
                    dismiss()
                }
            }
        }
    }
}
