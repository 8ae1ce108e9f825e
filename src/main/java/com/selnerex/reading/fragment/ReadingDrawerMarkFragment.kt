/*
 * Shows the reader's bookmarks in a drawer list and reacts to taps on each row. initView fetches
 * the ReadingViewModel from the hosting ReadingActivity, builds the adapter over its bookmark list
 * and routes child clicks back to this fragment. Tapping a row asks the activity to jump to that
 * bookmark's chapter. Tapping the delete icon passes the bookmark to the activity's addBookmark
 * and then redraws the list.
 */
package com.selnerex.reading.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.model.read.BookMarkBean
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.reading.R
import com.selnerex.reading.adapter.ReadingDrawerMarkAdapter
import com.selnerex.reading.databinding.ReadingDrawerMarkFragmentBinding
import com.selnerex.reading.view.ReadingActivity
import com.selnerex.reading.viewmodel.ReadingViewModel

class ReadingDrawerMarkFragment : BaseFragment<ReadingDrawerMarkFragmentBinding>(),OnItemChildClickListener{
    private var readingViewModel:ReadingViewModel?=null
    private var adapter:ReadingDrawerMarkAdapter?=null


    override fun getLayoutId(): Int {
        return R.layout.reading_drawer_mark_fragment
    }

    override fun initView() {
        readingViewModel = (activity as ReadingActivity).getViewModel()

        // The list comes straight from the view model and is null if the view model is.
        adapter=ReadingDrawerMarkAdapter(R.layout.reading_drawer_book_mark_item,readingViewModel?.bookmarks)
        // Only these two child views reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.constraintLayout_bookMarkItem,R.id.imageView_bookCatalogMarkDelete)
        adapter?.setOnItemChildClickListener(this)

        bindingView.recyclerView.adapter=adapter
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.constraintLayout_bookMarkItem->{
                val markAdapter = this.adapter
                // A null bookmark or null chapter index jumps to chapter 0.
                if (markAdapter==null){
                   return
                }
                (activity as ReadingActivity).jumpToChapter((markAdapter.data[position] as BookMarkBean?)?.chapterIndex?:0)
            }
            R.id.imageView_bookCatalogMarkDelete->{
                val markAdapter = this.adapter
                // Drops stale positions, e.g. position 3 in a three-item list returns here.
                if (markAdapter==null||position<0|| position>=markAdapter.data.size){
                    return
                }
                (activity as ReadingActivity).addBookmark((markAdapter.data[position]) as BookMarkBean?)
                // The whole list is redrawn because the activity may have changed the bookmark
                // list outside the adapter.
                this.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Nothing to load here; the list is filled once in initView.
     */
    override fun loadData(visible: Boolean) {

    }
}
