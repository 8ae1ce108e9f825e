/*
 * Exposes the reading-finished dialog's state as LiveData, each seeded once from the
 * surplus-read-time bean at construction, with false or 0 when the bean or its field is null.
 */
package com.selnerex.reading.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tellefen.model.user.UserSurplusReadTimeBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.tool.init
import com.selnerex.reading.model.ReadingRepository

/**
 *   - @Description : 读完了
 */
class FinishReaderDialogViewModel(
    val surplusBean: UserSurplusReadTimeBean?,
    val repository: ReadingRepository
) : BaseViewModel() {

    /**
     * Only isFinish() equal to 1 means finished; any other value gives false.
     */
    val isFinished = init(MutableLiveData<Boolean>(), surplusBean?.isFinish() == 1)
    val rewardCount = init(MutableLiveData<Int>(), surplusBean?.rewardCount ?: 0)
    val rewardType = init(MutableLiveData<Int>(), surplusBean?.rewardType ?: 0)
    val surplusReadTime = init(MutableLiveData<Int>(), surplusBean?.surplusReadTime ?: 0)
}
