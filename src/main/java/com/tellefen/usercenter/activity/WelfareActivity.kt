/*
 * Runs the daily sign-in screen: a seven-column grid of day entries ordered Monday to Sunday, and
 * a list of 3, 5 and 7 day continuous-sign rewards, both bound to lists held by WelfareViewModel.
 * Each load fetches the user's sign-in data, signs today automatically if today's entry is still
 * unsigned, and enables the retroactive button when an earlier day is unsigned. The retroactive
 * dialog works on views of the same day list, so its selections are read back here and sent as a
 * comma-separated list of day numbers. Successful sign-ins, mend requests and reward claims all
 * call loadData again, so the screen always redraws from fresh server data.
 */
package com.tellefen.usercenter.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.adapter.SingleTypeAdapter
import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.RefreshConfigManager
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.libraries.signin.UserSigninDto
import com.tellefen.usercenter.R
import com.tellefen.usercenter.databinding.WelfareActivityBinding
import com.tellefen.usercenter.databinding.WelfareSignItem2Binding
import com.tellefen.usercenter.databinding.WelfareStepItemBinding
import com.tellefen.usercenter.dialog.AddUserSignDialog
import com.tellefen.usercenter.dialog.RetroactiveDialog
import com.tellefen.usercenter.viewmodel.WelfareViewModel
import com.selnerex.config.activity.BaseBarActivity
import com.selnerex.config.adapter.BindingViewHolder
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.adapter.ItemDecorator
import com.selnerex.config.tool.AppTool.singleClick
import com.selnerex.config.tool.DateTimeUtils
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Opened through ARouter at this path; the screen layout comes from getLayoutId and its setup from
 * initView and loadData.
 */
@Route(path = "/userCenter/userSignIn")
class WelfareActivity : BaseBarActivity<WelfareActivityBinding>() {

    /**
     * Obtained lazily from Koin, so the same view model serves the binding, both adapters and
     * every callback.
     */
    private val mViewModel by viewModel<WelfareViewModel>()

    override fun getLayoutId(): Int = R.layout.welfare_activity

    /**
     * Both lists must be attached here, because the lazy adapters are first built inside
     * initContinuousList and initDaySigns and take their data lists from the view model at that
     * moment.
     */
    override fun initView() {
        setTitleContent(centerTitle = getString(R.string.sign_in_title))
        bindingView.vm = mViewModel
        bindingView.presenter = this
        // Data binding needs a lifecycle owner before it can observe LiveData in the layout, such
        // as signCard shown through vm.
        bindingView.lifecycleOwner = this
        initContinuousList()
        initDaySigns()
    }

    /**
     * The refresh flag is not read; each call makes a full request, and the follow-up runs only
     * when the callback passes false.
     */
    override fun loadData(refresh: Boolean) {
        mViewModel.getUserSigninInfos {
            if (!it) {
                // Calendar counts Sunday as 1 through Saturday as 7, while daySignsList starts at
                // Monday, so this maps today onto the list: on a Wednesday DAY_OF_WEEK is 4, index
                // is 3, and entry 2 is read. Only Sunday gives index 0, which is why it has its
                // own branch.
                val index = getDayOfWeek() - 1
                //未签
                if (index != 0 && index - 1 < mViewModel.daySignsList.size) {
                    val item = mViewModel.daySignsList[index - 1]
                    if (item != null && item.isSign == 0) {
                        addUserSign()
                    }
                } else if (index == 0 && 6 < mViewModel.daySignsList.size) {
                    val item = mViewModel.daySignsList[6]
                    if (item != null && item.isSign == 0) {
                        addUserSign()
                    }
                }
                // Refreshed after each successful load, so the button follows the latest isSign
                // values.
                bindingView.ImageViewRetroactive.isEnabled = mendUserSignEnable()
            }
        }

    }

    /**
     * singleClick wraps the handling, so a quick double tap does not open two dialogs.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {
            when (v.id) {

                R.id.ImageViewRetroactive -> {
                    // The dialog needs a full week; with any other size the tap does nothing.
                    if (7 == mViewModel.daySignsList.size) {
                        // subList returns views backed by daySignsList, so select flags set in the
                        // dialog change the same entries that the grid shows and that clearSelect
                        // resets.
                        val weekSubList = mViewModel.daySignsList.subList(0, 4)
                        val weekendSubList = mViewModel.daySignsList.subList(4, 7)
                        // Passes the current signCard count to the dialog, or 0 when it has not
                        // loaded yet.
                        val value = mViewModel.signCard.value ?: 0
                        RetroactiveDialog(weekSubList, weekendSubList, value).also { dialog ->
                            dialog.onLeft = {
                                clearSelect(weekSubList, weekendSubList)
                                dialog.dismiss()
                            }
                            // The right button reports an action code: 1 submits the selected
                            // days, 2 opens the VIP page, and any other code only closes the
                            // dialog.
                            dialog.onRight = {
                                when (it) {
                                    1 -> {
                                        val sb = StringBuffer()
                                        for (i in weekSubList.indices) {
                                            val entity = weekSubList[i]
                                            if (entity.select) {
                                                // Weekday positions 0 to 3 become day numbers 1 to
                                                // 4.
                                                sb.append(i + 1)
                                                sb.append(",")
                                            }
                                        }
                                        for (i in weekendSubList.indices) {
                                            val entity = weekendSubList[i]
                                            if (entity.select) {
                                                // Weekend positions 0 to 2 become day numbers 5 to
                                                // 7. For example, selecting Monday, Wednesday and
                                                // Saturday builds "1,3,6,", which the trim below
                                                // turns into "1,3,6".
                                                when (i) {
                                                    0 -> {
                                                        sb.append(5)
                                                        sb.append(",")
                                                    }
                                                    1 -> {
                                                        sb.append(6)
                                                        sb.append(",")
                                                    }
                                                    2 -> {
                                                        sb.append(7)
                                                        sb.append(",")
                                                    }
                                                }
                                            }
                                        }
                                        // Nothing is sent when no day is selected; otherwise the
                                        // final comma is dropped before the request.
                                        if (!TextUtils.isEmpty(sb)) {
                                            val str = sb.substring(0, sb.length - 1)
                                            // When the mend request calls back, the dialog and the
                                            // screen both reload so the new sign states and card
                                            // count appear.
                                            mViewModel.getUserMendUserSign(str) {
                                                dialog.loadData(true)
                                                loadData(true)
                                            }
                                        }
                                    }
                                    // Opens the VIP page, tagging the visit with the sign-in page
                                    // and the retroactive-card source for the app log.
                                    2 -> {
                                        ARouter.getInstance().build("/app/userVip")
                                            .withString(
                                                "from_page",
                                                ApplogReportUtils.SIGNIN_YM
                                            )
                                            .withString(
                                                "from_card",
                                                ApplogReportUtils.BUQIAN_TC
                                            )
                                            .navigation(mContext)
                                    }
                                }
                                dialog.dismiss()
                            }
                            // The dialog is closed in every branch above, right after its request
                            // is started, so the mend callback reloads a dialog that is already
                            // dismissed.
                            dialog.show(supportFragmentManager, "showRetroactiveDialog")
                        }
                    }

                }
            }
        }
    }

    /**
     * Reloading happens only when returning from a paused state, and before super.onResume runs.
     */
    override fun onResume() {
        if (pauseState) {
            if (RefreshConfigManager.refreshWelfare) {
                // The welfare flag is cleared once used, so it causes a single reload.
                RefreshConfigManager.refreshWelfare = false
                loadData(true)
            } else if (RefreshConfigManager.refreshVip) {
                loadData(true)
            }
        }
        super.onResume()
    }

    /**
     * Returns Calendar's numbering, 1 for Sunday through 7 for Saturday, for the device's current
     * date and time zone.
     */
    private fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 补签
     */
    private fun mendUserSignEnable(): Boolean {
        // Counts unsigned entries at positions below the bound computed from
        // DateTimeUtils.getWeek, the same bound the day grid uses to shade unsigned past days.
        var isSignCount = 0
        var index = getDayOfWeek()
        index = DateTimeUtils.getWeek(index) - 1
        for (i in 0 until index) {
            // getOrNull skips positions that the list does not hold, so a short list cannot go out
            // of range.
            val item = mViewModel.daySignsList.getOrNull(i) ?: continue
            if (item.isSign == 0) {
                isSignCount++
            }
        }
        if (isSignCount > 0) {
            return true
        }
        return false
    }

    /**
     * Signs today; on success the data reloads and a reward dialog opens when the server returns
     * data for it.
     */
    private fun addUserSign() {
        mViewModel.addUserSign { isError, bean ->
            if (!isError) {
                // This reload runs loadData again, which repeats the today check against the fresh
                // data.
                loadData(true)
                bean?.run {
                    var siginDialog = AddUserSignDialog(this)
                    // Closing first reloads the dialog's own data and then dismisses it.
                    siginDialog.onClose = {
                        siginDialog.loadData(true)
                        siginDialog.dismiss()
                    }
                    siginDialog.show(supportFragmentManager, "addUserSignDialog")
                }
            }
        }
    }

    /**
     * Vertical list of the continuous-sign rewards, one row per tier.
     */
    private fun initContinuousList() {
        bindingView.stepContinuousList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mStepContinuousAdapter
        }
    }

    /**
     * Built on first access and tied to the view model's stepContinuousList; rows are filled by
     * the decorator below.
     */
    private val mStepContinuousAdapter: SingleTypeAdapter<UserSigninDto.ContinueSignsBean> by lazy {
        SingleTypeAdapter<UserSigninDto.ContinueSignsBean>(
            mContext,
            R.layout.welfare_step_item,
            mViewModel.stepContinuousList
        ).apply {
            setItemDecorator(object : ItemDecorator {
                override fun decorator(
                    vh: BindingViewHolder<*>?,
                    index: Int,
                    position: Int
                ) {
                    (vh?.binding as? WelfareStepItemBinding)?.let { binding ->

                        fun setup(
                            binding: WelfareStepItemBinding,
                            img: Int,
                            day: String
                        ) {
                            // Assumes the adapter has already set the item on the binding before
                            // decorating the row.
                            val item = binding.item!!
                            binding.itemImg.setImageResource(img)
                            binding.ContinuousSignInDay.text = day
                            binding.tvAward.text = item.rewardNum.toString()
                            val bgImg: Int
                            // isGet 1 shows a white, active claim label, 2 shows the received
                            // label, and any other value shows a grey not-yet label.
                            when (item.isGet) {
                                1 -> {
                                    bgImg = R.drawable.sign_in_btn_shape
                                    binding.tvConfirm.text =
                                        mContext.getString(R.string.get_it_now_text)
                                    binding.tvConfirm.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.color_FFFFFF
                                        )
                                    )
                                }
                                2 -> {
                                    bgImg = R.drawable.sign_in_geted_btn_shape
                                    binding.tvConfirm.text =
                                        mContext.getString(R.string.received_text)
                                    binding.tvConfirm.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.color_FFFFFF
                                        )
                                    )
                                }
                                else -> {
                                    bgImg = R.drawable.sign_in_uncheck_btn_shape
                                    binding.tvConfirm.text =
                                        mContext.getString(R.string.not_yet_text)
                                    binding.tvConfirm.setTextColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.color_999999
                                        )
                                    )
                                }
                            }
                            binding.tvConfirm.setBackgroundResource(bgImg)
                        }
                        // Row position picks the tier art and hint: 0 is three days, 1 is five and
                        // 2 is seven; rows past 2 keep their layout defaults.
                        when (index) {
                            0 -> {
                                setup(
                                    binding,
                                    R.drawable.user_sign_3_day,
                                    mContext.getString(R.string.sign_in_three_day_hint)
                                )
                            }
                            1 -> {
                                setup(
                                    binding,
                                    R.drawable.user_sign_5_day,
                                    mContext.getString(R.string.sign_in_five_day_hint)
                                )
                            }
                            2 -> {
                                setup(
                                    binding,
                                    R.drawable.user_sign_7_day,
                                    mContext.getString(R.string.sign_in_seven_day_hint)
                                )
                            }
                        }
                    }
                }
            })
            // Claims a tier only for a logged-in user whose row has isGet 1; other taps by a
            // logged-in user do nothing.
            setItemPresenter(object : ItemClickPresenter<UserSigninDto.ContinueSignsBean> {
                override fun onItemClick(v: View?, item: UserSigninDto.ContinueSignsBean) {
                    v?.singleClick {
                        if (UserUtils.isLogin()) {
                            if (item.isGet == 1) {
                                mViewModel.getUserSignAward(
                                    when (mViewModel.stepContinuousList.indexOf(item)) {
                                        0 -> 3
                                        1 -> 5
                                        2 -> 7
                                        else -> null
                                    }
                                ) {
                                    if (!it) {
                                        loadData(true)
                                    }
                                }
                            }
                        } else {
                            // Users who are not logged in go to the login flow instead.
                            startFlashOrSimpleLogin(mContext, "", 1)
                        }
                    }
                }
            })
        }
    }

    /**
     * Seven columns, so one full week fits on a single row.
     */
    private fun initDaySigns() {
        bindingView.signList.apply {
            layoutManager = GridLayoutManager(mContext, 7)
            adapter = mDaySignsAdapter
        }
    }

    /**
     * Resets select on both halves, and through the sublist views on daySignsList, when the
     * dialog's left button is pressed.
     */
    internal fun clearSelect(weekSubList: MutableList<UserSigninDto.DaySignsBean>, weekendSubList: MutableList<UserSigninDto.DaySignsBean>) {
        for (i in weekSubList.indices) {
            weekSubList[i].select = false
        }
        for (i in weekendSubList.indices) {
            weekendSubList[i].select = false
        }
    }

    /**
     * Built on first access and tied to daySignsList; each cell is labelled and shaded by its
     * position.
     */
    private val mDaySignsAdapter: SingleTypeAdapter<UserSigninDto.DaySignsBean> by lazy {
        SingleTypeAdapter<UserSigninDto.DaySignsBean>(
            mContext,
            R.layout.welfare_sign_item2,
            mViewModel.daySignsList
        ).apply {
            setItemDecorator(object : ItemDecorator {
                override fun decorator(vh: BindingViewHolder<*>?, index: Int, position: Int) {
                    (vh?.binding as? WelfareSignItem2Binding)?.let { binding ->
                        val item = binding.item!!
                        // The reward amount is written in every case, even when it is then hidden
                        // for a signed day.
                        binding.tvSignInLimitIcon.text = item.rewardNum.toString()
                        if (item.isSign == 1) {
                            // INVISIBLE rather than GONE, so the cell keeps its size when the
                            // reward text is swapped for the signed mark.
                            binding.tvSignInLimitIcon.visibility = View.INVISIBLE
                            binding.alreadySignedInIv.visibility = View.VISIBLE
                            binding.llViewBag.setBackgroundResource(R.drawable.sign_in_choice)
                            binding.bottomV.setBackgroundResource(R.drawable.sign_in_choice_buttom)
                        } else {
                            binding.tvSignInLimitIcon.visibility = View.VISIBLE
                            binding.alreadySignedInIv.visibility = View.INVISIBLE
                            // Unsigned days before the bound from DateTimeUtils.getWeek get the
                            // same highlighted background as signed days; later days get the plain
                            // one.
                            if (index < DateTimeUtils.getWeek(getDayOfWeek()) - 1) {
                                binding.llViewBag.setBackgroundResource(R.drawable.sign_in_choice)
                                binding.bottomV.setBackgroundResource(R.drawable.sign_in_choice_buttom)
                            } else {
                                binding.llViewBag.setBackgroundResource(R.drawable.sign_in_unchoice)
                                binding.bottomV.setBackgroundResource(R.drawable.sign_in_unchoice_buttom)
                            }
                        }
                        binding.ivSignInIcon.setImageResource(R.drawable.reading_give_coins_coin)
                        // Positions 0 to 6 are labelled Monday through Sunday, matching the
                        // Monday-first order that loadData relies on.
                        when (index) {
                            0 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.monday_text)
                            }
                            1 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.tuesday_text)
                            }
                            2 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.wednesday_text)
                            }
                            3 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.thursday_text)
                            }
                            4 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.friday_text)
                            }

                            5 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.saturday_text)
                            }
                            6 -> {
                                binding.tvSignInWeekend.text = mContext.getString(R.string.sunday_text)
                            }

                        }

                    }
                }
            })
            // Cell taps are consumed through singleClick but trigger no action.
            setItemPresenter(object : ItemClickPresenter<UserSigninDto.DaySignsBean> {
                override fun onItemClick(v: View?, item: UserSigninDto.DaySignsBean) {
                    v?.singleClick {

                    }
                }
            })
        }
    }
}
