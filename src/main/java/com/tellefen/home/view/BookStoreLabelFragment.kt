/*
 * Loads the book store module list page by page through the view model, using the inherited
 * mPageNum as the page to fetch. It updates the empty view and closes the refresh header or footer
 * when each request returns, and shows no list adapter of its own.
 */
package com.tellefen.home.view

import androidx.recyclerview.widget.RecyclerView
import com.tellefen.common.base.BaseRefreshFragment
import com.tellefen.home.viewmodel.BookStoreLabelViewModel

class BookStoreLabelFragment:BaseRefreshFragment<BookStoreLabelViewModel, Unit, Unit>(BookStoreLabelViewModel::class) {
    /**
     * A null adapter means this fragment puts no list adapter into the base refresh layout.
     */
    override fun getRecycleAdapter(): RecyclerView.Adapter<*>? = null

    override fun loadData(refresh: Boolean) {
        // A refresh shows the loading view and restarts from page 1; a load-more request sends the
        // current mPageNum unchanged.
        if(refresh){
            showLoading()
            mPageNum = 1
            mViewModel.getBookStoreModulePageList(mPageNum){ isError, bean ->
                if (isError || bean == null) {
                    // With items already in the list, status 4 is set even on error; otherwise an
                    // error gives 5 and a null result gives 3.
                    bindingView.customEmptyView.setEmptyStatus(if (mViewModel.getDataList()?.isNotEmpty() == true) 4 else if (isError) 5 else 3)
                } else {
                    bindingView.customEmptyView.hide()
                }
                bindingView.smartRefresh.closeHeaderOrFooter()
                dismissLoading()
            }
        }else{
            // Whatever the outcome, the load-more path hides the empty view and closes the footer.
            mViewModel.getBookStoreModulePageList(mPageNum){ isError, bean ->
                bindingView.customEmptyView.hide()
                bindingView.smartRefresh.closeHeaderOrFooter()
            }
        }
    }

    override fun scrollAnimation(isScroll: Boolean) {
    }

}
