/*
 * A bottom dialog lets the user send a reward. loadData asks RewardViewModel for the list of
 * reward props and preselects the first one. The selection is held twice, as each item's isCheck
 * flag and as selectedPropId, and loadData and onItemChildClick keep the two in step before
 * redrawing the shared adapter. The count lives in viewModel.rewardCount, starting at 1.
 * Confirming requires a login and sends the prop, the count and the uid and class from the
 * arguments; on success the account info is fetched again.
 */
package com.selnerex.reading.dialog

import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.showToast
import com.selnerex.config.tool.UserUtils
import com.selnerex.reading.R
import com.selnerex.reading.adapter.MainRewardDialogQuickAdapter
import com.selnerex.reading.databinding.MainRewardBottomDialogBinding
import com.selnerex.reading.viewmodel.RewardViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class RewardBottomDialogFragment :
    ShadowDialogFragment<MainRewardBottomDialogBinding>(), OnItemChildClickListener {
    override val animStyle: Int = R.style.dialogBottomScaleAnim

    override val gravity: Int = Gravity.BOTTOM

    /**
     * Once the list arrives, the first entry is checked and its propId becomes the selection, so
     * confirming without picking sends the first prop. An empty list leaves the selection as it
     * was.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.fetchRewardPropList {
            if (viewModel.rewardList.size > 0) {
                viewModel.rewardList[0]?.let {
                    it.isCheck = true
                }
                selectedPropId = viewModel.rewardList[0]?.propId
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.main_reward_bottom_dialog

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.setViewModel(viewModel)
        bindingView.setAc(AccountBean)
        // The count is reset to 1 whenever the view is built, which is also the lowest value the
        // reduce button allows.
        viewModel.rewardCount.set(1)
        // The adapter is built over viewModel.rewardList, the same list that loadData and
        // onItemChildClick mark before calling notifyDataSetChanged.
        adapter = MainRewardDialogQuickAdapter(
            R.layout.main_reward_list_dialog,
            viewModel.rewardList
        )
        bindingView.recyclerViewRewardList.adapter = adapter
        // Taps on each row's constraint layout are routed to onItemChildClick below.
        adapter?.addChildClickViewIds(R.id.constraintLayout_reward_dialog_item)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * These values are read lazily on first use. Without an arguments bundle they fall back to an
     * empty string or 0, and Bundle.getInt also returns 0 for a missing key.
     */
    val rewardUid: String by lazy {
        arguments?.getString("rewardUid") ?: ""
    }
    val rewardClassId: String by lazy {
        arguments?.getString("reward_classId") ?: ""
    }
    val rewardClassType: Int by lazy {
        arguments?.getInt("reward_classType") ?: 0
    }
    val fromPage: String by lazy {
        arguments?.getString("from_page") ?: ""
    }

    private val viewModel: RewardViewModel by viewModel()
    private var adapter: MainRewardDialogQuickAdapter? = null
    /**
     * Holds the propId of the currently checked item and is sent on confirm.
     */
    private var selectedPropId: Int? = 0

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.textView_rewardBtn -> {
                        // The selection can be null when the checked item's propId is null; in
                        // that case a tip is shown and nothing is sent.
                        if (selectedPropId == null) {
                            showToast(getString(R.string.main_reward_tips_txt) + "}")
                            return@singleClick
                        }
                        // A logged-out user is sent to the login flow and the tap ends there, so
                        // the reward is only sent on a later tap.
                        if (!UserUtils.isLogin()) {
                            context?.apply {
                                startFlashOrSimpleLogin(this, "", 1)
                            }
                            return@singleClick
                        }
                        viewModel.confirmRewardProp(
                            rewardUid,
                            selectedPropId,
                            viewModel.rewardCount.get()
                        ,rewardClassId ,rewardClassType) {
                            if (it) {
                                viewModel.fetchUserAccountInfo()
                            }
                        }
                    }
                    R.id.imageView_reducePic -> {
                        // The count never goes below 1. At 2 it drops to 1, and at 1 the tap is
                        // ignored; the add button has no upper limit here.
                        if (viewModel.rewardCount.get() > 1) {
                            viewModel.rewardCount.set(viewModel.rewardCount.get() - 1)
                        }
                    }
                    R.id.imageView_addPic -> {
                        viewModel.rewardCount.set(viewModel.rewardCount.get() + 1)
                    }
                }
            }
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is checked against the current list size before indexing.
        if (position < viewModel.rewardList.size) {
            viewModel.rewardList[position]?.let {
                // Tapping the item that is already checked does nothing. Otherwise every flag is
                // cleared and only this item is set, so there is a single selection: tapping
                // position 2 while 0 is checked moves both the check and selectedPropId to item 2.
                if (!it.isCheck) {
                    viewModel.rewardList.forEach { iit ->
                        iit?.isCheck = false
                    }
                    viewModel.rewardList[position]?.isCheck = true
                    selectedPropId = viewModel.rewardList[position]?.propId
                    // The parameter named adapter shadows the field, so this.adapter is needed to
                    // redraw the dialog's own adapter.
                    this.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
