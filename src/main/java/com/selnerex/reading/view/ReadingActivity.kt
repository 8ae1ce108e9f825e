/*
 * Wires the core reading layout to a Koin-provided ReadingViewModel, the activity itself as
 * presenter, and the ReaderConfigBean and AccountBean objects. It then fills the drawer with a
 * fragment obtained through ARouter. The drawer tabs reach back into the activity through
 * getViewModel, jumpToChapter and addBookmark.
 */
package com.selnerex.reading.view

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.model.read.BookMarkBean
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.reading.R
import com.selnerex.reading.databinding.ReadingActivityCoreBinding
import com.selnerex.reading.sundry.ReaderConfigBean
import com.selnerex.reading.viewmodel.ReadingViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The reading module's reader screen, written from what its drawer tabs call on it: the shared
 * view model, a jump to a chapter and a bookmark toggle. Nothing starts it.
 */
class ReadingActivity : BaseNoToolBarActivity<ReadingActivityCoreBinding>() {

    /**
     * Koin creates this lazily on first access and holds it in the activity's ViewModelStore, so
     * drawer tabs calling getViewModel share this instance.
     */
    private val readingViewModel: ReadingViewModel by viewModel()

    fun getViewModel(): ReadingViewModel = readingViewModel

    override fun getLayoutId(): Int = R.layout.reading_activity_core

    override fun initView() {
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        bindingView.lifecycleOwner = this
        bindingView.setViewModel(readingViewModel)
        bindingView.setPresenter(this)
        // The reader view's settings come from the reading config, as the layout binds them.
        bindingView.setReaderConfig(ReaderConfigBean)
        // AccountBean is passed as an object, not as an instance, in the same way ReaderConfigBean
        // is above.
        bindingView.setAccount(AccountBean)
        // The drawer holds the catalogue and bookmark tabs, which call back into this screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.reading_drawerView, ARouter.getInstance().build("/reading/drawerragment").navigation() as Fragment)
            .commit()
    }

    override fun loadData(showDialog: Boolean) {}

    /** Opens the chapter at its start and closes the drawer. */
    fun jumpToChapter(chapterIndex: Int) {
        bindingView.readerView.openPosition(chapterIndex, 0)
        bindingView.drawerLayout.closeDrawers()
    }

    /** A given bookmark is removed; without one, the current page is marked. */
    fun addBookmark(bookmark: BookMarkBean?) {
        if (bookmark != null) readingViewModel.deleteBookMark(bookmark) else readingViewModel.addBookMark()
    }
}
