/*
 * Shows a bottom-anchored reward dialog where the reader picks one gift from a four-column grid,
 * adjusts a count and confirms to send it. Route arguments are passed into the Koin-built
 * RewardDialogViewModel. Its rewards list backs the adapter, and its selectedTab holds the count.
 * initView wires the binding and grid, loadData triggers the list fetch, and the two click
 * handlers change the selection, adjust the count or send the gift.
 */
package com.selnerex.read.view

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnerex.read.adapter.MultiTypeAdapter
import com.tellefen.model.read.ReadRewardGiftItemBeans
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadDialogFragmentRewardBinding
import com.selnerex.read.databinding.ReadDialogFragmentRewardItemBinding
import com.selnerex.read.viewmodel.RewardDialogViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.databinding.ViewDataBinding

@Route(path = "/reading/dialog_reward")
class RewardDialogFragment : ShadowDialogFragment<ReadDialogFragmentRewardBinding>(),
    ItemClickPresenter<Any> {

    /**
     * Each route argument is read once on first use and falls back to an empty string when the
     * caller did not supply it.
     */
    private val rewardUserId by lazy { argument("rewardUserId", "") }

    private val bookId by lazy { argument("bookId", "") }

    private val authorName by lazy { argument("authorName", "") }

    private val authorHeadUrl by lazy { argument("authorHeadUrl", "") }

    private val viewModel: RewardDialogViewModel by viewModel {
        // All four values are strings, so the ViewModel receives them by position in this order
        // (bookId first, then rewardUserId), which differs from the declaration order above.
        parametersOf(bookId, rewardUserId, authorName, authorHeadUrl)
    }

    /**
     * Built lazily so requireContext() runs only once the fragment is attached; the adapter is
     * handed the same rewards list the ViewModel holds, so flag changes on those items appear
     * after a notify call.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter(
            requireContext(),
            viewModel.rewards,
            object : MultiTypeAdapter.MultiViewTyper {
                // Every item maps to type 1, which is registered just below with the single gift
                // item layout.
                override fun getViewType(item: Any, position: Int): Int {
                    return 1
                }
            }
        ).apply {
            addViewTypeToLayoutMap(1, R.layout.read_dialog_fragment_reward_item)
            // Routes item clicks back to onItemClick in this fragment.
            itemPresenter = this@RewardDialogFragment
            itemDecorator = object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<out ViewDataBinding>?,
                    position: Int,
                    type: Int
                ) {
                    val any: Any = viewModel.rewards[position]
                    val binding: ViewDataBinding? = holder?.binding
                    if (any is ReadRewardGiftItemBeans) {
                        when (binding) {
                            is ReadDialogFragmentRewardItemBinding -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override val gravity: Int = Gravity.BOTTOM

    override fun getLayoutId(): Int = R.layout.read_dialog_fragment_reward

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        // Four columns per row, so for example ten gifts fill three rows, the last holding two.
        bindingView.recyclerView.layoutManager = GridLayoutManager(bindingView.recyclerView.context, 4)
        bindingView.recyclerView.adapter = mAdapter
    }

    override fun loadData(isUserVisibleHint: Boolean) {
        super.loadData(isUserVisibleHint)
        // Asks the ViewModel to load the gift list that the adapter displays.
        viewModel.getRewardsList()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.iv_reward_num_reduce -> {
                        // The count never drops below 1 through this button: at 2 it goes to 1, at
                        // 1 it stays 1.
                        if (viewModel.selectedTab.value!! > 1) {
                            viewModel.selectedTab.value = viewModel.selectedTab.value!! - 1
                        }
                    }
                    R.id.iv_reward_num_increase -> {
                        // Increase adds one, and no upper bound is checked in this method.
                        viewModel.selectedTab.value = viewModel.selectedTab.value!! + 1
                    }
                    // The success dialog opens once the gift is sent, and uses the parent
                    // fragment manager, which must be attached.
                    R.id.tv_reward_confirm -> {
                        viewModel.toRewardGift {
                            RewardSuccessfulDialogFragment()
                                .show(fragmentManager!!, "RewardSuccessfulDialogFragment")
                        }
                    }
                }
            }
        }
    }


    override fun onItemClick(view: View?, item: Any) {
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.cl_gift_item -> {
                        if (item is ReadRewardGiftItemBeans) {
                            // Clears every gift's flag first so exactly one item ends up selected;
                            // entries that are not gift beans are left untouched.
                            viewModel.rewards.forEach {
                                if (it is ReadRewardGiftItemBeans) {
                                    it.selected = false
                                }
                            }
                            item.selected = true
                            // Redraws the whole grid because both the previously selected item and
                            // the new one change.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
