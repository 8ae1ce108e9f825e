/*
 * Shows a dialog where the user picks past days to make up missed sign-ins, paid for with sign
 * cards. Two grids, with four and then three columns, each bind one of the view model's day lists
 * through their own adapter. Each cell's label depends on today's weekday and on whether that day
 * is signed, and a click selects only cells whose label contains the week-unit text. Both grids
 * share the running pick count `useCodeNum`, which is checked against `signCard` to set `type` and
 * the right button; `type` is then passed to `onRight`. The lists and both counts go through the
 * saved-instance Bundle, and `onCreate` must restore them before the lazily built view model first
 * reads them.
 */
package com.tellefen.usercenter.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.model.libraries.signin.UserSigninDto
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.WelfareRetroactiveDialogBinding
import com.tellefen.usercenter.databinding.WelfareRetroactiveItemBinding
import com.tellefen.usercenter.viewmodel.RetroactiveViewModel
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.DeployBean
import com.google.gson.Gson
import java.util.Calendar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * @description：补签弹窗
 */
class RetroactiveDialog(
    private var daySigns: List<UserSigninDto.DaySignsBean> = emptyList()
    , private var daySignsBeans: List<UserSigninDto.DaySignsBean> = emptyList()
    , private var signCard: Int = 0
) : ShadowDialogFragment<WelfareRetroactiveDialogBinding>() {

    /**
     * Built on first access from the current `daySigns` and `daySignsBeans`, so it only sees the
     * lists `onCreate` restores if nothing reads it earlier. The adapters below read its
     * `daySignsList` and `daySignsTwoList`.
     */
    private val mViewModel: RetroactiveViewModel by viewModel<RetroactiveViewModel> { parametersOf(daySigns, daySignsBeans) }

    var onLeft: (() -> Unit)? = null
    /**
     * Receives the current `type` when the right button is tapped; if it is unset, the tap does
     * nothing.
     */
    var onRight: ((type: Int) -> Unit)? = null

    /**
     * Picks across both grids together, so the card check in either grid also counts days picked
     * in the other one.
     */
    private var useCodeNum = 0
    private var type = 0 // 按钮状态-1:使用,2:获得
    /**
     * Read again on every access, so each bind uses the weekday at that moment. Calendar numbers
     * Sunday as 1 through Saturday as 7.
     */
    private val dayOfWeek: Int
        get()=  Calendar.getInstance().get(Calendar.DAY_OF_WEEK)


    /**
     * Adapter for the first grid, whose positions 0 to 3 are labelled Monday to Thursday by
     * `getStateText`.
     */
    private val mDaySignsAdapter: SingleTypeAdapter<UserSigninDto.DaySignsBean> by lazy {
        SingleTypeAdapter(
            requireContext(),
            R.layout.welfare_retroactive_item,
            mViewModel.daySignsList
        ).apply {
            setItemPresenter(object : ItemClickPresenter<UserSigninDto.DaySignsBean> {

                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onItemClick(view: View?, item: UserSigninDto.DaySignsBean) {
                    if (view != null) {
                        AppTool.singleClick(view) {
                            // Unselecting is always allowed. Selecting needs the cell's label to
                            // contain the `main_unit_week` text, so cells whose label lacks it
                            // can't be picked.
                            if (item.select) {
                                item.select = false
                                --useCodeNum
                            } else {
                                val time = view.findViewById<TextView>(R.id.tv_state).text.toString()
                                if (time.contains(requireActivity().getString(R.string.main_unit_week))) {
                                    item.select = true
                                    ++useCodeNum
                                }
                            }
                            // Full rebind, so the decorator re-applies every select mark. Only
                            // this grid is refreshed.
                            bindingView.rvSign.adapter?.notifyDataSetChanged()

                            // Example: with `signCard` 2, one pick gives 2 >= 1, so `type` becomes
                            // 1 and the hint reads use-1. A third pick makes 3 > 2, so `type`
                            // becomes 2. Unpicking back to 0 hides the hint but leaves `type` at
                            // 1.
                            if (signCard >= useCodeNum) {
                                // 有补签次数
                                bindingView.useRetroactiveCode.isInvisible = useCodeNum == 0
                                type = 1
                                bindingView.dialogRightBtn.isVisible = true
                                bindingView.dialogRightBtn.text =
                                    requireActivity().getString(R.string.main_confirm_txt)
                                bindingView.useRetroactiveCode.text =
                                    requireActivity().getString(R.string.use_text) + useCodeNum + requireActivity().getString(
                                        R.string.supplementary_card_unit_text
                                    )
                            } else {
                                // 无补签次数
                                type = 2
                                setRetroactiveCodeView()
                            }
                        }
                    }
                }
            })
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<*>?,
                    position: Int,
                    viewType: Int
                ) {
                    holder?.binding?.let { binding ->

                        if (binding is WelfareRetroactiveItemBinding) {

                            val item = binding.item!!


                            // Only Monday through Thursday (2 to 5) pass through; Friday to Sunday
                            // give null, which leaves unsigned cells on the repair text.
                            val week = when (val day = dayOfWeek) {
                                2, 3, 4, 5 -> {
                                    day
                                }

                                else -> null
                            }
                            // Example: on Wednesday (4), unsigned positions 0 and 1 keep the
                            // repair text, while 2 and 3 get the Wednesday and Thursday names.
                            // Signed cells pass 2, which names all four positions.
                            if (item.isSign == 0) {
                                // 未签到
                                binding.tvState.text =
                                    binding.root.context.getString(R.string.repair_text)


                                week?.let {
                                    getStateText(binding.root.context, it, position)?.let {
                                        binding.tvState.text = it
                                    }
                                }

                            } else {
                                // 已签到
                                getStateText(
                                    binding.root.context, 2, position
                                )?.let {
                                    binding.tvState.text = it

                                }
                            }
                            // GONE rather than INVISIBLE, so an unselected cell reserves no space
                            // for the mark.
                            binding.select.visibility =
                                if (item.select) View.VISIBLE else View.GONE
                        }

                    }

                }
            })
        }
    }

    // week is a Calendar.DAY_OF_WEEK value (2 = Monday), index the item position
    private fun getStateText(context: Context, week: Int, index: Int): String? {
        // Names positions from today's index onward, where the first named index is week minus 2.
        // For example, week 3 names positions 1 to 3 and returns null for 0, so the caller keeps
        // whatever label it set before.
        return when (week) {
            2 -> {
                when (index) {
                    0 -> context.getString(R.string.monday_text)
                    1 -> context.getString(R.string.tuesday_text)
                    2 -> context.getString(R.string.wednesday_text)
                    3 -> context.getString(R.string.thursday_text)
                    else -> null
                }
            }

            3 -> {
                when (index) {
                    1 -> context.getString(R.string.tuesday_text)
                    2 -> context.getString(R.string.wednesday_text)
                    3 -> context.getString(R.string.thursday_text)
                    else -> null
                }
            }

            4 -> {
                when (index) {
                    2 -> context.getString(R.string.wednesday_text)
                    3 -> context.getString(R.string.thursday_text)
                    else -> null
                }
            }

            5 -> {
                when (index) {
                    3 -> context.getString(R.string.thursday_text)

                    else -> null
                }
            }

            else -> null
        }
    }
    /**
     * Same click and count logic as the first adapter, but bound to `daySignsTwoList`; here
     * positions 0 to 2 are labelled Friday to Sunday.
     */
    private val mDaySignsTwoAdapter: SingleTypeAdapter<UserSigninDto.DaySignsBean> by lazy {
        SingleTypeAdapter(
            requireContext(),
            R.layout.welfare_retroactive_item,
            mViewModel.daySignsTwoList
        ).apply {
            setItemPresenter(object : ItemClickPresenter<UserSigninDto.DaySignsBean> {

                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onItemClick(view: View?, item: UserSigninDto.DaySignsBean) {
                    if (view != null) {
                        AppTool.singleClick(view) {
                            if (item.select) {
                                item.select = false
                                --useCodeNum
                            } else {
                                val time = view.findViewById<TextView>(R.id.tv_state).text.toString()
                                if (time.contains(requireActivity().getString(R.string.main_unit_week))) {
                                    item.select = true
                                    ++useCodeNum
                                }
                            }
                            bindingView.rvSignTwo.adapter?.notifyDataSetChanged()

                            if (signCard >= useCodeNum) {
                                // 有补签次数
                                bindingView.useRetroactiveCode.isInvisible = useCodeNum == 0
                                type = 1
                                bindingView.dialogRightBtn.isVisible = true
                                bindingView.dialogRightBtn.text =
                                    requireActivity().getString(R.string.main_confirm_txt)
                                bindingView.useRetroactiveCode.text =
                                    requireActivity().getString(R.string.use_text) + useCodeNum + requireActivity().getString(
                                        R.string.supplementary_card_unit_text
                                    )
                            } else {
                                // 无补签次数
                                type = 2
                                setRetroactiveCodeView()
                            }
                        }
                    }
                }
            })
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    holder: BindingViewHolder<*>?,
                    position: Int,
                    viewType: Int
                ) {
                    holder?.binding?.let { binding ->

                        if (binding is WelfareRetroactiveItemBinding) {

                            val item = binding.item!!


                            // Saturday and Sunday are kept as they are. Any other day becomes 6,
                            // which falls into `getStateTwoText`'s else branch and names all three
                            // positions.
                            val week = when (val day = dayOfWeek) {
                                1, 7 -> {
                                    day
                                }

                                else -> 6
                            }
                            // Example: on Saturday (7), unsigned position 0 keeps the repair text
                            // while 1 and 2 get the Saturday and Sunday names. From Monday to
                            // Friday, all three are named. Signed cells always pass 6.
                            if (item.isSign == 0) {
                                // 未签到
                                binding.tvState.text =
                                    binding.root.context.getString(R.string.repair_text)


                                getStateTwoText(binding.root.context, week, position)?.let {
                                    binding.tvState.text = it
                                }

                            } else {
                                // 已签到
                                getStateTwoText(
                                    binding.root.context, 6, position
                                )?.let {
                                    binding.tvState.text = it

                                }
                            }
                            binding.select.visibility =
                                if (item.select) View.VISIBLE else View.GONE
                        }

                    }

                }
            })
        }
    }

    // week is a Calendar.DAY_OF_WEEK value (1 = Sunday, 7 = Saturday), index the item position
    private fun getStateTwoText(context: Context, week: Int, index: Int): String? {
        // Same rule as `getStateText`, over positions 0 to 2: Sunday names only 2, Saturday names
        // 1 and 2, and every other value names all three.
        return when (week) {
            1 -> {
                when (index) {
                    2 -> context.getString(R.string.sunday_text)
                    else -> null
                }
            }
            7-> {
                when (index) {
                    1 -> context.getString(R.string.saturday_text)
                    2 -> context.getString(R.string.sunday_text)
                    else -> null
                }

            }
            else -> {
                when (index) {
                    0 -> context.getString(R.string.friday_text)
                    1 -> context.getString(R.string.saturday_text)
                    2 -> context.getString(R.string.sunday_text)
                    else -> null
                }
            }
        }
    }

    init {
        outsideCancelAble = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the system recreates the dialog. The lists come back from Gson's JSON,
        // and `useCodeNum` is restored alongside them; `type` isn't saved.
        savedInstanceState?.let {
            daySigns = Gson().fromJson(it.getString("day_signs"), Array<UserSigninDto.DaySignsBean>::class.java).asList()
            daySignsBeans = Gson().fromJson(it.getString("day_signs_two"), Array<UserSigninDto.DaySignsBean>::class.java).asList()
            signCard = it.getInt("sign_card")
            useCodeNum = it.getInt("use_code_num")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's lists rather than the constructor ones, so changes made while the
        // dialog was open are what gets written.
        outState.putString("day_signs", Gson().toJson(mViewModel.daySignsList))
        outState.putString("day_signs_two", Gson().toJson(mViewModel.daySignsTwoList))
        outState.putInt("sign_card", signCard)
        outState.putInt("use_code_num", useCodeNum)
    }

    override fun getLayoutId(): Int {
        return R.layout.welfare_retroactive_dialog
    }

    override fun initView() {
        bindingView.apply {
            vm = mViewModel
            lifecycleOwner = this@RetroactiveDialog
            presenter = this@RetroactiveDialog
            // The column counts match the position ranges the two label functions name: four for
            // Monday to Thursday, three for Friday to Sunday.
            rvSign.layoutManager = GridLayoutManager(rvSign.context, 4)
            rvSign.adapter = mDaySignsAdapter
            rvSignTwo.layoutManager = GridLayoutManager(rvSignTwo.context, 3)
            rvSignTwo.adapter = mDaySignsTwoAdapter
        }

        // Runs after both adapters are attached, to show the card count and the zero-card state.
        setSignCardData()
    }

    private fun setRetroactiveCodeView() {
        bindingView.apply {

            dialogRightBtn.run {
                // With `showVip`, the button offers membership and the hint wording depends on
                // whether any cards are left. Without it, the button is hidden and the hint is
                // left as it was.
                if (DeployBean.showVip) {
                    text =
                        this@RetroactiveDialog.context?.getString(R.string.open_membership_text) ?: ""
                    useRetroactiveCode.run {
                        visibility = View.VISIBLE
                        text = this@RetroactiveDialog.context?.getString(
                            if (signCard == 0
                            ) R.string.get_supplementary_hint_text else R.string.get_more_supplementary_hint_text
                        )
                    }
                }
                isVisible = DeployBean.showVip
            }

        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.dialogLeftBtn -> {

                        // A dialog the system recreated has no caller's callback, so it closes
                        // itself.
                        onLeft?.invoke() ?: dismiss()
                    }

                    R.id.dialogRightBtn -> {

                        // `type` stays 0 until a pick or the zero-card setup sets it.
                        onRight?.invoke(type)
                    }
                }

            }
        }
    }


    private fun setSignCardData() {
        bindingView.retroactiveNum.text =
            if (signCard == 0) "0" else signCard.toString()
        // With no cards, the dialog starts in state 2 before any pick, with the hint hidden. With
        // cards, the button and hint keep their layout defaults until the first pick.
        if (signCard == 0) {
            bindingView.useRetroactiveCode.isInvisible = true
            type = 2
            bindingView.dialogRightBtn.run {
                isVisible = DeployBean.showVip
                if (DeployBean.showVip) text = getString(R.string.open_membership_text)
            }
        }
    }
}
