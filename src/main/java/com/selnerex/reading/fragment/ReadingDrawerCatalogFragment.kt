/*
 * The chapter list page of the reading drawer, driven by the ReadingViewModel of the hosting
 * ReadingActivity. initView builds the adapter over the view model's bookChapters and highlights
 * chapterInfo. Visibility hints re-read the view model, re-highlight the current chapter and
 * scroll to it. Tapping a row hands its position to the activity's jumpToChapter.
 */
package com.selnerex.reading.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.reading.R
import com.selnerex.reading.adapter.ReadingDrawerCatalogQuickAdapter
import com.selnerex.reading.databinding.ReadingDrawerCatalogFragmentBinding
import com.selnerex.reading.view.ReadingActivity
import com.selnerex.reading.viewmodel.ReadingViewModel

class ReadingDrawerCatalogFragment : BaseFragment<ReadingDrawerCatalogFragmentBinding>(),
    OnItemChildClickListener {

    private var readingViewModel: ReadingViewModel? = null

    private var catalogAdapter: ReadingDrawerCatalogQuickAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.reading_drawer_catalog_fragment
    }

    override fun initView() {
        bindingView.presenter = this
        // The cast makes ReadingActivity a precondition. Any other host throws ClassCastException
        // here.
        readingViewModel = (activity as ReadingActivity).getViewModel()
        catalogAdapter = ReadingDrawerCatalogQuickAdapter(
            R.layout.reading_drawer_catalog_item,
            readingViewModel?.bookChapters
        )
        catalogAdapter?.setSelectedChapter(readingViewModel?.chapterInfo?.value)
        // Only the row's root layout is registered, so a tap anywhere on a row arrives in
        // onItemChildClick.
        catalogAdapter?.addChildClickViewIds(R.id.relativeLayout_drawerCatalogItem)
        catalogAdapter?.setOnItemChildClickListener(this)
        bindingView.catalogRecyclerView.setAdapter(catalogAdapter)
    }

    override fun setUserVisibleHint(isVisibleHint: Boolean) {
        super.setUserVisibleHint(isVisibleHint)
        // The null check skips hints that arrive before initView has built the adapter, such as
        // those the parent drawer forwards early.
        if (userVisibleHint && catalogAdapter != null) {
            readingViewModel = (activity as ReadingActivity).getViewModel()
            scrollToCurrentChapter()
            catalogAdapter?.setSelectedChapter(readingViewModel?.chapterInfo?.value)
        }
    }

    /**
     * indexOf relies on equals and gives -1 when chapterInfo is null or not in the list, and the
     * range check then skips the scroll. If the chapter sits at index 12 of 40, row 12 is pinned
     * to the top with offset 0. A null list yields 0 but a size of 0, so nothing scrolls.
     */
    private fun scrollToCurrentChapter() {
        //定位到当前章节
        val pos = if (catalogAdapter?.data != null) {
            catalogAdapter?.data?.indexOf(readingViewModel?.chapterInfo?.value)
        } else {
            0
        }
        if (pos != null) {
            if (pos >= 0 && pos < (catalogAdapter?.data?.size ?: 0)) {
                (bindingView.catalogRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    pos, 0
                )
            }
        }
    }

    /**
     * Nothing is fetched here, because the chapters come from the activity's view model.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view ?: return
        // The back-to-top button does nothing until the chapter list exists.
        if (readingViewModel?.bookChapters != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.imageView_catalogBackTop -> {
                        bindingView.catalogRecyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * The adapter position is passed as-is as the chapter index to jump to.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (activity as ReadingActivity).jumpToChapter(position)
        scrollToCurrentChapter()
    }
}
