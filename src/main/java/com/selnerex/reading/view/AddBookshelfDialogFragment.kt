/*
 * Shows a confirmation dialog for adding one book to the bookshelf, sized to 80% of the screen
 * width. The book passed in the fragment arguments goes to a Koin-built view model, and loadData
 * asks that view model to load the book's details for display through data binding. On confirm,
 * the view model reports success or failure through a callback. Success shows a toast, reports the
 * collection when a title is known, posts bookshelf refresh events and closes the dialog. Failure
 * shows a toast and leaves the dialog open.
 */
package com.selnerex.reading.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.reading.BookBean
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.showToast
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingDialogFragmentAddBookshelfBinding
import com.selnerex.reading.viewmodel.AddBookshelfDialogViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/reading/dialog_add_bookself")
class AddBookshelfDialogFragment : ShadowDialogFragment<ReadingDialogFragmentAddBookshelfBinding>() {

    /**
     * Read once from the "bookInfo" argument, and null when the caller passed none; it is only
     * read when the view model is first built.
     */
    private val bookInfo: BookBean? by lazy { argument<BookBean?>("bookInfo", null) }

    override fun getLayoutId(): Int = R.layout.reading_dialog_fragment_add_bookshelf

    /**
     * The screen width is scaled and then truncated, so 1080 px gives 864.
     */
    override var dialogWidth = (AppTool.getScreenWidth() * 0.8).toInt()

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
    }

    /**
     * The view model is built lazily, so it is safe that it is declared after initView, which is
     * its first use; bookInfo goes to it as its constructor parameter.
     */
    private val viewModel: AddBookshelfDialogViewModel by viewModel {
        parametersOf(bookInfo)
    }

    /**
     * super runs first so the base class's loading steps come before the view model starts
     * fetching book details.
     */
    override fun loadData(isRetry: Boolean) {
        super.loadData(isRetry)
        viewModel.getBookInfo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {

                    R.id.btn_cancel -> dismiss()

                    // The callback's Boolean is the outcome of the add; only true leads to
                    // dismissal.
                    R.id.btn_confirm -> viewModel.addBookToBookSelf {
                        if (it) {
                            showToast(ActivityMgr.context.getString(R.string.main_join_book_shelf_success))
                            // The report is skipped when the title is null or empty, and also when
                            // ALiSLS.getInstance() returns null.
                            viewModel.bookTitle.value?.let { title ->
                                if (title.isNotEmpty()) {
                                    ALiSLS.getInstance()?.bookCollection(viewModel.netId.value, title)
                                }
                            }
                            postCollectionEvents()
                            dismiss()
                        } else showToast(ActivityMgr.context.getString(R.string.main_join_book_shelf_fail))
                    }
                }
            }
        }
    }

    /**
     * The two refresh signals are posted before the EventCollection, which marks the book (by
     * netId) as collected with isCollection = 1.
     */
    private fun postCollectionEvents() {
        val event = EventCollection()
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
        EventBus.getDefault().post(RefreshEvent.REFRESH_BOOKSHELF_RECORD)
        event.isCollection = 1
        event.bookId = viewModel.netId.value
        EventBus.getDefault().post(event)
    }

}
