/*
 * Screen that lists year choices in a two-column grid and saves the one the user taps. loadData
 * may first save a preference of 1 when the launching intent carries isSkip. It then fills the
 * view model's dataList from a bundled JSON string. The lazy adapter is built over that same list,
 * so items added there show in the grid. Tapping an item saves its id; on success only that item
 * is marked selected, the grid refreshes, and the screen goes home and closes. The jump text goes
 * home without saving anything.
 */
package com.tellefen.usercenter.activity

import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.utils.JumpHomeActivityUtil
import com.tellefen.model.user.UserPreferenceCategoryListBean
import com.tellefen.model.user.UserPreferenceInfoBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.MainYearTabItemBinding
import com.tellefen.usercenter.databinding.UserYearChoiceActivityBinding
import com.tellefen.usercenter.viewmodel.UserYearChoiceViewModel
import com.google.gson.Gson
import com.selnerex.config.activity.BaseNoToolBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.AppTool.singleClick

import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/userCenter/splashYearChoice")
class UserYearChoiceActivity : BaseNoToolBarActivity<UserYearChoiceActivityBinding>(),
    ItemClickPresenter<UserPreferenceInfoBean> {

    val mViewModel: UserYearChoiceViewModel by viewModel()

    override fun getLayoutId() = R.layout.user_year_choice_activity

    /**
     * Id of the last tapped year item, which is sent to the view model as years. It stays null
     * until a tap.
     */
    var mYearId: Int? = null
    /**
     * Four year entries with ids 60001 to 60004, each starting with isSelect 0. Gson parses this
     * string in loadData.
     */
    private var yearListData: String =
        "{\"years\":[{\"id\":60001,\"isSelect\":0,\"title\":\"00\u540e\"},{\"id\":60002,\"isSelect\":0,\"title\":\"90\u540e\"},{\"id\":60003,\"isSelect\":0,\"title\":\"80\u540e\"},{\"id\":60004,\"isSelect\":0,\"title\":\"70\u540e\"}]}"

    /**
     * Holds the tapped item so the success callback can mark it, even though that callback runs
     * after the save returns.
     */
    var mCheckPreferenceInfoBean: UserPreferenceInfoBean? = null

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        val mYearChoiceRecyclerView = bindingView.yearChoiceRecyclerView
        mYearChoiceRecyclerView.layoutManager =
            GridLayoutManager(mContext, 2)
        mYearChoiceRecyclerView.adapter = mYearTabAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        // A preference of 1 is saved here only when the caller passed isSkip = true and the
        // account's userSite is not 2. This happens before the list is built.
        if (intent.getBooleanExtra("isSkip", false) && AccountBean.userSite != 2) {
            mViewModel.saveUserPreference(1)
        }
        val entity =
            Gson().fromJson(yearListData, UserPreferenceCategoryListBean::class.java)
        entity?.years?.let {
            // An empty years list adds nothing, and a null entity or a missing years field skips
            // the block through the safe calls.
            if (it.size > 0)
                mViewModel.dataList.addAll(it)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        view?.singleClick {
            when (view.id) {
                R.id.textView_sexChoiceJumpTxt -> {
                    JumpHomeActivityUtil.jumpHomeActivity()
                    finish()
                }
            }
        }
    }

    internal val mYearTabAdapter: SingleTypeAdapter<UserPreferenceInfoBean> by lazy {
        SingleTypeAdapter(
            mContext,
            R.layout.main_year_tab_item,
            mViewModel.dataList
        ).apply {
            setItemPresenter(this@UserYearChoiceActivity)
            setItemDecorator(object : ItemDecorator {
                @SuppressLint("UseCompatLoadingForDrawables")
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, item: Int, position: Int) {
                    // The background follows the bound item's isSelect. A value of 1 gives the
                    // stroked drawable; anything else, including a null item, gives the solid one.
                    when (val binding = holder?.binding) {
                        is MainYearTabItemBinding -> {
                            binding.yearChoiceTabView.setmBackGround(
                                if (binding.item?.isSelect == 1) {
                                    this@UserYearChoiceActivity.mContext.resources.getDrawable(
                                        R.drawable.main_stroke_3384fd_30
                                    )
                                } else {
                                    this@UserYearChoiceActivity.mContext.resources.getDrawable(
                                        R.drawable.main_solid_fff_30
                                    )
                                }
                            )
                        }
                    }
                }
            })
        }
    }

    override fun onItemClick(view: View?, item: UserPreferenceInfoBean) {
        view?.singleClick {
            mCheckPreferenceInfoBean = item
            mYearId = item.id
            // On error only a toast is shown and no flags change, so the grid keeps its previous
            // highlight and the user can tap again.
            mViewModel.saveUserPreference(years = mYearId) { isError, msg ->
                if (isError) {
                    showToast(msg)
                } else {
                    // Every flag is cleared first so that only the tapped item ends with isSelect
                    // 1. Null list entries are skipped by the safe call.
                    for (bean in mViewModel.dataList) {
                        bean?.isSelect = 0
                    }
                    mCheckPreferenceInfoBean?.isSelect = 1
                    // The whole grid is redrawn so the decorator reapplies the backgrounds from
                    // the new flags before the screen closes.
                    mYearTabAdapter.notifyDataSetChanged()
                    JumpHomeActivityUtil.jumpHomeActivity()
                    finish()
                }
            }
        }
    }
}
