/*
 * Holds the server ad configs and picks, for each ad position, the ADBean to show next. showAD
 * finds the config for a position, rotates through its adType list by each bean's exposure quota
 * and fills the chosen bean with fallback fields through addGuaranteed. The splash position 1
 * keeps its rotation state in DeployBean.splashExposureType, while other positions keep it in each
 * bean's exposureOver. upAdConfig must fill the list first, or showAD returns null.
 * updateAdFreeInformation derives the observable feedType and mirrors it into AccountBean.
 */
package com.tellefen.common.ad

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import com.tellefen.model.ad.ADBean
import com.tellefen.model.ad.ADConfigsBean
import com.tellefen.model.ad.ADFreeInformation
import com.tellefen.model.ad.ADUnlockBean
import com.selnerex.config.BR
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.print
import java.io.Serializable

object ADConfigs : BaseObservable(),Serializable {
    private var endTime = 0L
    private var sConfigs = ObservableArrayList<ADConfigsBean>()
    var adUnLookBean = ADUnlockBean()
    @get:Bindable
    @set:Bindable
    var feedType = 0
        set(value) {
            if (field != value) {
                field = value
            }
            // Runs on every assignment, so observers are notified even when the value is
            // unchanged.
            notifyPropertyChanged(BR.feedType)
        }

    /**
     * 0不显示 1用户配置,2 会员显示,3全部显示
     */
    class FeedAdType {
        companion object {
            const val TYPE_NO=0
            const val TYPE_USER=1
            const val TYPE_VIP=2
            const val TYPE_ALL=3
        }
    }

    /**
     * 添加保底广告
     */
    private fun addGuaranteed(adBean: ADBean?, adConfigBean: ADConfigsBean?) = adBean?.apply {
        // Mutates and returns the same bean, copying the second and third layer ids and types plus
        // the position from its config; a null bean yields null.
        secondAdType = adConfigBean?.secondAdType
        secondAdPositionId = adConfigBean?.secondAdPositionId
        thirdAdTyp = adConfigBean?.thirdAdType
        thirdAdPositionId = adConfigBean?.thirdAdPositionId
        adPosition = adConfigBean?.adPosition
        // Type 5 beans also take the jump target and image URL from the config.
        if (adType==5){
            adImageJump=adConfigBean?.adImageJump
            adImageUrl=adConfigBean?.adImageUrl
        }
    }

    /**
     * 判断广告配置信息是否存在(是否需要调用广告view)
     */
    fun checkAdConfigs(): Boolean {
        return sConfigs.size > 0
    }


    /**
     * 判断该广告位广告是否存在
     */
    fun onAdIsExistence(adPosition: Int): Boolean {
        if (sConfigs.isEmpty()) return false
        val list = ArrayList<ADConfigsBean>()
        sConfigs.onEach {
            if (it.adPosition == adPosition) list.add(it)
        }
        return list.isNotEmpty()
    }

    /**
     * 展示广告
     */
    fun showAD(adPosition: Int): ADBean? {
        //处理结果
        var adConfig: ADBean? = null
        var config: ADConfigsBean? = null
        // Keeps the last matching config when several share a position.
        sConfigs.onEach { _adConfig ->
            if (_adConfig.adPosition == adPosition)
                config = _adConfig
        }
        //判断是否存在
        if (config?.adPosition == 1 && config?.adType != null) {
            val splashExposureType = DeployBean.splashExposureType
            var type = 0
            //如果存在记录
            if (!splashExposureType.isNullOrEmpty()) {
                // Stored as adType&count: the type last shown and how many times in a row it has
                // been shown.
                if (splashExposureType.contains("&")) {
                    val strings = splashExposureType.split("&")
                    val adType = strings[0].toInt()//广告类型
                    val exIndex = strings[1].toInt()//该类型已曝光次数
                    var nextIndex = 0//下一次曝光的类型序号(列表)
                    // Example: with entries [type 3, quota 2] and [type 4, quota 1] and 3&1
                    // stored, the first entry is returned and 3&2 is stored. At 3&2 its quota is
                    // used up, so the second entry is picked and 4&1 is stored. From 4&1 it wraps
                    // back to 3&1.
                    config?.adType?.withIndex()?.onEach {
                        if (it.value.adType == adType) {
                            nextIndex = it.index
                            if (it.value.exposure > exIndex) {
                                DeployBean.splashExposureType = "${it.value.adType}&${exIndex + 1}"
                                type = it.index
                                return addGuaranteed(it.value, config)
                            }
                        }
                    }
                    // Moves to the next entry, wrapping to 0 after the last. A stored type that is
                    // missing from the list leaves nextIndex at 0, so index 1 is picked in lists
                    // of two or more.
                    type = if (nextIndex < (config?.adType?.size ?: 1) - 1) nextIndex + 1 else 0
                    adConfig = config?.adType?.get(type)
                    DeployBean.splashExposureType =
                        "${adConfig?.adType ?: null}&" + "1"
                    return addGuaranteed(adConfig, config)
                }
            }
            // With no usable record, the first entry starts a run at count 1.
            adConfig = config?.adType?.get(type)
            DeployBean.splashExposureType =
                "${adConfig?.adType ?: null}&" + "1"
            return addGuaranteed(adConfig, config)
        }else{
            if (config?.adType != null) {
                config?.adType?.withIndex()?.onEach { it1 ->
                    //判断最后是否就可以显示了
                    val adTypeSize = config?.adType?.size
                    // Elsewhere, the first bean still under its quota is counted and returned;
                    // null is returned if none is.
                    if (it1.value.exposure > it1.value.exposureOver) {
                        it1.value.exposureOver = it1.value.exposureOver + 1
                        // When the last bean fills its quota, all counters reset, so quotas [1, 2]
                        // give A, B, B, then A again.
                        if (adTypeSize?.minus(1) == it1.index && it1.value.exposure == it1.value.exposureOver) {
                            config?.adType?.onEach {
                                print("重置曝光次数", "pVUVAd")
                                it.exposureOver = 0
                            }
                        }
                        adConfig = it1.value
                        return addGuaranteed(adConfig, config)
                    }
                }
            }
        }
        return null
    }

    /**
     * Beans are kept as passed in, with whatever exposureOver they carry.
     */
    fun upAdConfig(configs: List<ADConfigsBean>) {
        sConfigs.clear()
        sConfigs.addAll(configs)
    }

    fun updateAdFreeInformation(dayOrChapter: Int, information: ADFreeInformation?) {
        // Value 3 takes precedence over membership; members get TYPE_VIP and leave the free-ad
        // counters untouched.
        if (dayOrChapter == 3) {
            feedType = FeedAdType.TYPE_ALL
        } else if (AccountBean.memberType > 0) {
            //是VIP
            feedType = FeedAdType.TYPE_VIP
        } else {
            if (dayOrChapter == 0) {
                //不显示
                feedType = FeedAdType.TYPE_NO
            } else if (information != null) {
                feedType = FeedAdType.TYPE_USER
                // A dayOrChapter of 1 means a chapter allowance and disables the day allowance
                // with -1; any other value does the reverse.
                if (information.dayOrChapter != null && information.dayOrChapter == 1) {
                    DeployBean.newUserFreedDayAdNum = -1
                    // Seeds the allowance only while it is -1, so a running count survives
                    // repeated calls.
                    if (DeployBean.newUserFreedChapterAdNum == -1)
                        DeployBean.newUserFreedChapterAdNum = information.count ?: 0
                } else {
                    DeployBean.newUserFreedChapterAdNum = -1
                    if (DeployBean.newUserFreedDayAdNum == -1)
                        DeployBean.newUserFreedDayAdNum = information.count ?: 0
                }
                endTime = information.endTime ?: 0L
            } else {
                feedType = FeedAdType.TYPE_NO
            }
        }
        AccountBean.feedAdType=feedType
    }
}
