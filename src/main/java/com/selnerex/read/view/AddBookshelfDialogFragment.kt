package com.selnerex.read.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.model.read.BookBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.showToast
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentAddBookshelfBinding
import com.selnerex.read.viewmodel.AddBookshelfDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/reading/dialog_add_bookshelf")
class AddBookshelfDialogFragment : ShadowDialogFragment<ReadDialogFragmentAddBookshelfBinding>() {

    /**
     * Read lazily, on first use in initView, so the fragment arguments are available by then.
     */
    private val bookInfo: BookBean by lazy { argument("bookInfo", BookBean()) }
    private val viewModel: AddBookshelfDialogViewModel by viewModel()

    /**
     * Receives the add result from the block passed to addBookShelf, and false on cancel. While
     * null, neither button notifies anyone.
     */
    var select: ((isAdded: Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.read_dialog_fragment_add_bookshelf

    override fun initView() {
        bindingView.setViewModel(viewModel)
        bindingView.setPresenter(this)
        bindingView.setLifecycleOwner(this)

        viewModel.setBookCover(bookInfo.netId, bookInfo.cover)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.tv_confirm -> {
                        // The toast and the result are in the block handed to addBookShelf, so they
                        // are reported when the request answers, the toast only once the book is added.
                        viewModel.addBookShelf(bookInfo.netId){
                            if (it) showToast(resources.getString(R.string.success_add_shelf))
                            select?.invoke(it)
                        }
                    }

                    R.id.tv_cancle -> {
                        select?.invoke(false)
                    }
                }
            }
        }
    }

}
