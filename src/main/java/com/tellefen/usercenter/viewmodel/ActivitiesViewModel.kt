/*
 * Drives an activity recharge screen by turning repository results and bundled resources into
 * LiveData for the view. getTaskData parses task options from a JSON string resource and seeds
 * mRechargeType and mBookCurrencyCount from the first option. createActivityOrder sends those
 * values and saves the returned orderId, which checkOrder later reuses. getActivitiesStatusInfo
 * maps the status bean to the amount text, button text, button alpha and selected task. It can
 * only select a task once activitiesTaskList has been loaded.
 */
package com.tellefen.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.view.MultiStateView
import com.tellefen.model.user.UserAccountOrderInfoBean
import com.tellefen.model.user.UserCrashBean
import com.tellefen.model.user.activities.ActivitiesAmountBean
import com.tellefen.model.user.activities.ActivitiesStatusInfoBean
import com.tellefen.model.user.activities.ActivitiesTaskBean
import com.tellefen.model.user.activities.TaskProgressBean
import com.tellefen.usercenter.R
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchUI
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.DateTimeUtils
import com.selnerex.config.tool.SingleLiveEvent
import com.selnerex.config.tool.UserUtils
import com.selnerex.config.tool.init
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.selnerex.config.tool.toStringTwoFormat
import data.network.repository.user.ActivitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivitiesViewModel(private val repository: ActivitiesRepository) : BaseViewModel() {
    /**
     * Mirrors the popupType of the last non-null status bean and starts at 0.
     */
    var activitiesStatus = MutableLiveData<Int>().init(0)
    /**
     * Written by createActivityOrder and read by checkOrder, so a check made before any order was
     * created sends an empty id.
     */
    var orderId: String? = ""
    /**
     * Seeded from the first task in getTaskData and overwritten by the status bean when popupType
     * is 1; createActivityOrder and getActivityAmount read it.
     */
    var mRechargeType = MutableLiveData<Int>()
    /**
     * Only getTaskData sets this value.
     */
    var mBookCurrencyCount = MutableLiveData<Int>()

    /**
     * Starts as LOADING, becomes CONTENT on any successful status call, including one that returns
     * null, and becomes ERROR on failure.
     */
    var mViewState = MutableLiveData<MultiStateView.ViewState>().init(MultiStateView.ViewState.LOADING)

    var totalAmount = MutableLiveData<String>().init("0.00")
    var taskStatusBtnTxt = MutableLiveData<String>().init("")
    var taskStatusBtnAlphaValue = MutableLiveData<Float>().init(1f)

    var mInfoBean = MutableLiveData<ActivitiesStatusInfoBean>()
    var mAmountBean = MutableLiveData<ActivitiesAmountBean>()

    var selectedTaskBean = MutableLiveData<ActivitiesTaskBean.ListBean>()

    var taskProgressText = MutableLiveData<String>()
    var taskProgressList = MutableLiveData<List<TaskProgressBean>>().init(emptyList())

    var activitiesTaskList = SingleLiveEvent<MutableList<ActivitiesTaskBean.ListBean>>()

    /**变更活动标签状态，随后刷新任务列表与活动状态*/
    fun changeActivitiesStatus() {
        // On success both reloads start separately and nothing orders them, so the status handler
        // may run before the task list is set.
        launchOnlyResult({
            repository.changeActivitiesStatus()
        }, success = {
            getTaskData()
            getActivitiesStatusInfo()
        })
    }

    fun checkOrder(payType: Int, onResult: ((UserCrashBean) -> Unit)? = null) {
        launchOnlyResult({
            repository.checkOrder(orderId, "4", payType.toString())
        }, success = {
            it?.also { result ->
                onResult?.invoke(result)
            }
        })
    }

    /**创建活动订单*/
    fun createActivityOrder(payType: Int, onResult: ((UserAccountOrderInfoBean) -> Unit)? = null) {
        launchOnlyResult({
            repository.createActivityOrder(
                UserUtils.getUserId(), payType.toString(),
                mRechargeType.value.toString(),
                mBookCurrencyCount.value.toString(), "4"
            )
        }, success = {
            it?.also { orderInfo ->
                orderId = orderInfo.orderId
                onResult?.invoke(orderInfo)
            }
        })
    }

    /**获取活动状态*/
    fun getActivitiesStatusInfo() {
        launchOnlyResult({
            repository.getActivitiesStatusInfo()
        }, success = { bean ->
            mViewState.value = MultiStateView.ViewState.CONTENT
            mInfoBean.value = bean
            if (bean == null) return@launchOnlyResult
            activitiesStatus.value = bean.popupType

            if (bean.popupType == 1) {
                // Progress is fetched again on every status load with popupType 1.
                getTaskProgress(bean.cId)

                totalAmount.value = toStringTwoFormat(bean.amount)

                mRechargeType.value = bean.rechargeType

                // For example, isSuccess 1 with isContinuity 2 gives 0.7, and isSuccess 1 with
                // isContinuity 3 gives 1.0.
                taskStatusBtnAlphaValue.value =
                    if (bean.isSuccess == 1 && bean.isContinuity != 3) 0.7f else 1.0f

                // Values 2 and 3 record the date and show the fail or success text. Any other
                // value branches on isSuccess.
                when (bean.isContinuity) {
                    2 -> {
                        setRedEnvelopeDate()
                        taskStatusBtnTxt.value =
                            ActivityMgr.context.getString(R.string.user_activities_task_fail)
                    }
                    3 -> {
                        setRedEnvelopeDate()
                        taskStatusBtnTxt.value =
                            ActivityMgr.context.getString(R.string.user_activities_task_success)
                    }
                    else -> {
                        taskStatusBtnTxt.value =
                            if (bean.isSuccess == 1) {
                                setRedEnvelopeDate()
                                ActivityMgr.context.getString(R.string.user_activities_red_envelope_received)
                            } else {
                                // Uses the default automaticPopDialog of true, so the amount
                                // result is marked to open its dialog.
                                getActivityAmount()
                                ActivityMgr.context.getString(R.string.user_activities_get_red_envelope)
                            }
                    }
                }

                // Every matching task overwrites the selection, so the last task whose price
                // equals rechargeAmount wins; if the list is null, nothing is selected.
                activitiesTaskList.value?.forEach { taskBean ->
                    if (taskBean.price == bean.rechargeAmount) {
                        selectedTaskBean.value = taskBean
                    }
                }
            }
        }, error = {
            mViewState.value = MultiStateView.ViewState.ERROR
        })
    }

    /**获取活动变更金额*/
    fun getActivityAmount(
        automaticPopDialog: Boolean = true,
        onResult: ((ActivitiesAmountBean) -> Unit)? = null
    ) {
        launchOnlyResult({
            // Falls back to recharge type 0 when no type has been set yet.
            repository.getActivityAmount(mRechargeType.value ?: 0)
        }, success = {
            it?.automaticPopDialog = automaticPopDialog
            mAmountBean.value = it
            it?.also { result ->
                onResult?.invoke(result)
            }
        })
    }

    fun getRandomDm(onResult: ((List<String>) -> Unit)? = null) {
        launchUI {
            val list = withContext(Dispatchers.IO) {
                // The resource is read on the IO dispatcher and shuffled into a new list; the
                // callback runs after withContext returns.
                ActivityMgr.context.resources
                    .getStringArray(R.array.withdrawal_barrage_array).toMutableList().shuffled()
            }
            onResult?.invoke(list)
        }
    }

    /**获取任务列表*/
    fun getTaskData() {
        launchUI {
            val tasks = withContext(Dispatchers.IO) {
                // A null parse result, or a bean with a null list, leaves tasks null, and then no
                // defaults are seeded.
                JsonUtils.json2Bean(
                    ActivityMgr.context.resources
                        .getString(R.string.user_activities_task_data),
                    ActivitiesTaskBean::class.java
                )?.let {
                    return@withContext it.list?.toMutableList()
                }
                return@withContext null
            }
            // The first entry becomes the default choice: it is marked checked and supplies the
            // recharge type and currency count used by createActivityOrder.
            tasks?.get(0)?.also {
                it.check = true
                mRechargeType.value = it.rechargeType
                mBookCurrencyCount.value = it.bookCurrencyCount
            }
            activitiesTaskList.value = tasks
        }
    }

    /**获取任务进度*/
    fun getTaskProgress(cid: String) {
        launchOnlyResult({
            repository.getTaskProgress(cid)
        }, success = { list ->
            val progress = StringBuilder()
            list.forEach { bean ->
                if (bean?.createTime != null) {
                    // The time prefix and its trailing space are added only when createTime is
                    // present.
                    progress.append("${DateTimeUtils.tempDateMinutes(DateTimeUtils.tempDateSecond(bean.createTime))} ")
                }
                // Type 1 adds the payment label and type 2 the red envelope label; any other type
                // adds no label.
                if (bean?.type == 1) {
                    progress.append(ActivityMgr.context.getString(R.string.user_activities_success_pay))
                } else if (bean?.type == 2) {
                    progress.append(ActivityMgr.context.getString(R.string.user_activities_success_get_red_envelope))
                }

                // Each entry ends with the price and the money unit, as in "<time> <paid label> 10
                // <unit>".
                progress.append(" ${bean?.price} ")
                progress.append(ActivityMgr.context.getString(R.string.main_money_unit_txt))
                // Adds a separator between entries, so the text does not end with a newline.
                if (list.indexOf(bean) != list.lastIndex) {
                    progress.append("\n")
                }
            }
            taskProgressText.value = progress.toString()
        })
    }

    /**设置最新领取红包时间*/
    fun setRedEnvelopeDate() {
        // Saves today's date, formatted to the day, whenever the status shows the fail, success or
        // received state.
        MMKVDefaultManager.getInstance()
            .setGetRedEnvelopeDate(DateTimeUtils.formatDateDay(DateTimeUtils.gainCurrentDate()))
    }
}
