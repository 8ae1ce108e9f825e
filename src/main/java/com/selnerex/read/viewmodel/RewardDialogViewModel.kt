/*
 * Holds the state behind a reward dialog: it loads gifts from the repository into an observable
 * list, tracks the chosen tab and the author's name and avatar, and sends the selected gift. Call
 * getRewardsList first so that rewards holds items; toRewardGift then finds the chosen gift by its
 * selected flag on those items.
 */
package com.selnerex.read.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.tellefen.model.read.ReadRewardGiftBean
import com.tellefen.model.read.ReadRewardGiftItemBeans
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll
import com.selnerex.config.tool.network.PageNetResult
import com.selnerex.read.model.ReadRepository

class RewardDialogViewModel(
    val bookId: String,
    val rewardUserId: String,
    val authorName: String,
    val authorHeadUrl: String,
    val repository: ReadRepository,
) : BaseViewModel() {

    var rewards: ObservableArrayList<Any> = ObservableArrayList()

    /**
     * Starts at tab 1, and toRewardGift also falls back to 1 if the value is null.
     */
    val selectedTab = MutableLiveData<Int>().init(1)

    val authorNameLive = MutableLiveData<String>().init(authorName)
    val authorHeadUrlLive = MutableLiveData<String>().init(authorHeadUrl)

    fun getRewardsList() {
        launchOnlyResult(
            {
                repository.getReadRewardGifts()
            },
            { result: PageNetResult<ReadRewardGiftBean>? ->
                val listData = arrayListOf<Any>()
                // Null rows and null entries are dropped, and each gift is wrapped so that the
                // list holds items that carry a selected flag.
                result?.rows?.filterNotNull()?.forEach {
                    listData.add(ReadRewardGiftItemBeans(it))
                }
                // The whole list is replaced rather than appended to, so reloading does not
                // duplicate gifts.
                rewards.replaceAll(listData)
            },
            {

            })
    }

    fun toRewardGift(sent: () -> Unit) {
        // the gift the user picked and the count on the counter
        val gift = rewards.filterIsInstance<ReadRewardGiftItemBeans>().firstOrNull { it.selected }
        launchOnlyResult(
            {
                // If no gift is selected, the request is still sent, using the fallback propId.
                repository.getReadSettings(gift?.propId ?: "", selectedTab.value ?: 1, rewardUserId)
            },
            {
                // The callback runs only from the result lambda.
                sent()
            },
            {

            })
    }
}
