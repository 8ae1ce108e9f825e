/*
 * Lists profit detail entries using the MyProfitViewModel that belongs to its host
 * MyProfitActivity. initView takes that view model and binds an adapter to its profitDataList.
 * Refresh and load-more ask the view model to fetch data. In both callbacks the fragment then
 * closes the activity's refresh header or footer and redraws the whole list.
 */
package com.tellefen.usercenter.fragment

import com.tellefen.usercenter.R
import com.tellefen.usercenter.activity.MyProfitActivity
import com.tellefen.usercenter.databinding.UserProfitDetailFragmentBinding
import com.tellefen.usercenter.viewmodel.MyProfitViewModel
import com.selnerex.config.fragment.BaseFragment
import com.selnerex.reading.adapter.ProfitDetailItemAdapter

class ProfitDetailFragment: BaseFragment<UserProfitDetailFragmentBinding>() {
    private var profitDetailItemAdapter : ProfitDetailItemAdapter ? = null

    override fun getLayoutId(): Int {
        return R.layout.user_profit_detail_fragment
    }

    override fun initView() {
        // Must be hosted by MyProfitActivity, and that activity's view model must already be set,
        // or the cast or the !! below throws.
        mViewModelMy = (activity as MyProfitActivity).mViewModelMy
        bindingView.vm = mViewModelMy
        // The trailing 0 marks this as the detail list; the reward tab passes 1.
        profitDetailItemAdapter = ProfitDetailItemAdapter(R.layout.user_profit_detail_item,mViewModelMy!!.profitDataList,0)
        bindingView.recyclerViewProfitDetail.adapter = profitDetailItemAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is ignored, so every load refreshes.
        setRefreshData()
    }

    var mViewModelMy: MyProfitViewModel? = null

    //加载数据
    fun setLoadMoreData() {
        mViewModelMy?.getDataListLoadMore {
            activity?.run {
                (this as MyProfitActivity).closeHeaderOrFooter()
            }
            profitDetailItemAdapter?.notifyDataSetChanged()
        }
    }

    //刷新数据
    fun setRefreshData() {
        mViewModelMy?.getDataListRefresh {
            activity?.run {
                (this as MyProfitActivity).closeHeaderOrFooter()
            }
            profitDetailItemAdapter?.notifyDataSetChanged()
        }
    }
}
