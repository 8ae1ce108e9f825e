/*
 * Holds the state behind the user's profit and cash screens and wraps repository calls for
 * withdrawal and Alipay or WeChat binding, passing each result back through a success flag in the
 * caller's callback. Two paged lists, profit details and rewards, each keep their own page
 * counter, load-more flag and empty flag. Each list is refilled by its refresh method and grown by
 * its load-more method. The cash list and the account request are started together by
 * getCashAllData. The observable lists and flags are mutated in place, so bound views see changes
 * without being handed new objects.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.tellefen.model.user.UserCashInfoBean
import com.tellefen.model.user.UserCheckBindBean
import com.tellefen.model.user.UserProfitDetailBean
import com.tellefen.usercenter.R
import com.tellefen.usercenter.model.UserCenterRepository
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPageResult
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.showToast

class MyProfitViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    companion object {
        /**
         * Sent as the page size by both paged requests.
         */
        private const val PAGE_SIZE = 10
    }

    var emptyMaxHeight: Int = 0
    var startLoadMore = false
    /**
     * Profit load-more starts enabled, unlike the reward flag; being a plain Boolean, views are
     * not notified when it changes.
     */
    var loadMoreAble = true

    private var mPage = 1
    var isViewEmpty = ObservableBoolean()
    var profitDataList = ObservableArrayList<UserProfitDetailBean>()

    private var mRewardPage = 1
    /**
     * ObservableBoolean defaults to false, so getRewardDataListLoadMore does nothing until a
     * refresh succeeds with isLoadAble true.
     */
    var rewardLoadMoreAble = ObservableBoolean()
    var isRewardViewEmpty = ObservableBoolean()
    var rewardDataList = ObservableArrayList<UserProfitDetailBean>()

    var cashDataList = ObservableArrayList<UserCashInfoBean>()
    var isCanMinCash = ObservableBoolean()

    /*获取alipay签名信息*/
    fun getALiSign(onResult: (Boolean, String?) -> Unit) {
        launchOnlyResult(
            {
                repository.getALiSign()
            },
            {
                onResult.invoke(true, it)
            },
            {
                // Failure reports an empty string rather than null, so callers get a non-null
                // value on both paths.
                onResult.invoke(false, "")
            }
        )
    }

    /*绑定支付宝*/
    fun bindZfb(openid: String, onResult: (Boolean, UserCheckBindBean?) -> Unit) {
        launchOnlyResult(
            {
                repository.bindZfb(openid)
            },
            {
                onResult.invoke(true, it)
            },
            {
                onResult.invoke(false, null)
            }
        )
    }

    /*校验绑定支付宝*/
    fun checkBindZfb(code: String, onResult: (Boolean, UserCheckBindBean?) -> Unit) {
        launchOnlyResult(
            {
                repository.checkBindZfb(code)
            },
            {
                onResult.invoke(true, it)
            },
            {
                onResult.invoke(false, null)
            }
        )
    }

    /*绑定微信*/
    fun bindWx(openid: String, unionid: String, onResult: (Boolean, UserCheckBindBean?) -> Unit) {
        launchOnlyResult(
            {
                repository.bindWx(openid, unionid)
            },
            {
                onResult.invoke(true, it)
            },
            {
                onResult.invoke(false, null)
            }
        )
    }

    /*校验绑定微信*/
    fun checkBindWx(openid: String, unionid: String, onResult: (Boolean, UserCheckBindBean?) -> Unit) {
        launchOnlyResult(
            {
                repository.checkBindWx(openid, unionid)
            },
            {
                onResult.invoke(true, it)
            },
            {
                onResult.invoke(false, null)
            }
        )
    }

    /*提现*/
    fun applyCash(rmb: Double, onResult: (Boolean, Int, String?) -> Unit) {
        launchOnlyResult(
            {
                repository.applyCash(rmb)
            },
            {
                // A null response still reports success, with state 100 and a null message.
                onResult(true, it?.state ?: 100, it?.message)
            },
            {
                // Failure also uses state 100, so callers must check the boolean to tell the two
                // cases apart.
                onResult(
                    false,
                    100,
                    ActivityMgr.getContext().getString(R.string.request_aborted_text)
                )
            }
        )
    }

    /**
     * Issues both requests, but onResult reports only the outcome of the cash list request.
     */
    fun getCashAllData(onResult: (Boolean) -> Unit) {
        getUserAccoutnInfo()
        getCashDataList(onResult)
    }

    /*账户资金详情*/
    fun getUserAccoutnInfo() {
        launchOnlyResult(
            {
                repository.getUserAccountInfo()
            },
            {

            },
            {
                // Only failures are surfaced here, as a toast carrying the error's errMsg.
                showToast(it.errMsg)
            }
        )
    }

    /*提现列表*/
    fun getCashDataList(onResult: (Boolean) -> Unit) {
        launchOnlyResult(
            {
                repository.getCashList()
            },
            {
                // Clearing first makes each call replace the list instead of appending to it.
                cashDataList.clear()
                if (it.isNotEmpty()) {
                    cashDataList.addAll(it.toMutableList())
                }
                onResult(true)
            },
            {
                // A failed request also empties the list and turns isCanMinCash off.
                isCanMinCash.set(false)
                cashDataList.clear()
                onResult(false)
            }
        )
    }

    fun getRewardDataListRefresh(onResult: (Boolean) -> Unit) {
        // Refresh always restarts from page 1, whatever load-more reached.
        mRewardPage = 1
        launchPageResult(
            {
                repository.getProfitRewardList(mRewardPage, PAGE_SIZE)
            },
            { list, isLoadAble, nextPage, _, isDataEmpty ->
                mRewardPage = nextPage
                // Refresh and load-more share this flag, so a refresh can re-enable load-more
                // after an earlier empty page disabled it.
                rewardLoadMoreAble.set(isLoadAble)
                isRewardViewEmpty.set(isDataEmpty)
                rewardDataList.clear()
                if (list.isNotEmpty()) {
                    rewardDataList.addAll(list.toMutableList())
                }
                onResult.invoke(true)
            },
            {
                rewardLoadMoreAble.set(false)
                isRewardViewEmpty.set(true)
                onResult.invoke(false)
            }
        )
    }

    fun getRewardDataListLoadMore(onResult: (Boolean) -> Unit) {
        if (rewardLoadMoreAble.get()) {
            // The page is advanced before the request. For example, page 3 becomes 4 and page 4 is
            // requested; if that fails, the failure branch puts it back to 3.
            mRewardPage++
            launchPageResult(
                {
                    repository.getProfitRewardList(mRewardPage, PAGE_SIZE)
                },
                { list, isLoadAble, nextPage, _, _ ->
                    mRewardPage = nextPage
                    // An empty page ends load-more even if isLoadAble says otherwise.
                    if (list.isEmpty()) {
                        rewardLoadMoreAble.set(false)
                    } else {
                        rewardDataList.addAll(list.toMutableList())
                        rewardLoadMoreAble.set(isLoadAble)
                    }
                    onResult.invoke(true)
                },
                {
                    // Undoes the increment and re-enables load-more, so a retry asks for the same
                    // page.
                    mRewardPage--
                    rewardLoadMoreAble.set(true)
                    onResult.invoke(false)
                }
            )
        }
    }

    /*收益明细*/
    fun getDataListRefresh(onResult: (Boolean) -> Unit) {
        // Mirrors the reward refresh, but writes loadMoreAble and isViewEmpty for the profit list.
        mPage = 1
        launchPageResult(
            {
                repository.getProfitDetailList(mPage, PAGE_SIZE)
            },
            { list, isLoadAble, nextPage, _, isDataEmpty ->
                mPage = nextPage
                // Plain assignment, so nothing bound to the view reacts to this flag; only
                // getDataListLoadMore reads it.
                loadMoreAble = isLoadAble
                isViewEmpty.set(isDataEmpty)
                profitDataList.clear()
                if (list.isNotEmpty()) {
                    profitDataList.addAll(list.toMutableList())
                }
                onResult.invoke(true)
            },
            {
                loadMoreAble = false
                isViewEmpty.set(true)
                onResult.invoke(false)
            }
        )
    }

    fun getDataListLoadMore(onResult: (Boolean) -> Unit) {
        // A failed refresh sets loadMoreAble false, so this guard blocks load-more until a later
        // refresh succeeds.
        if (loadMoreAble) {
            mPage++
            launchPageResult(
                {
                    repository.getProfitDetailList(mPage, PAGE_SIZE)
                },
                { list, isLoadAble, nextPage, _, _ ->
                    mPage = nextPage
                    // As with rewards, an empty page ends load-more regardless of isLoadAble, and
                    // existing items are kept.
                    if (list.isEmpty()) {
                        loadMoreAble = false
                    } else {
                        profitDataList.addAll(list.toMutableList())
                        loadMoreAble = isLoadAble
                    }
                    onResult.invoke(true)
                },
                {
                    // Load-more stays on, so the next load-more asks for the failed page again.
                    mPage--
                    loadMoreAble = true
                    onResult.invoke(false)
                }
            )
        }
    }
}
