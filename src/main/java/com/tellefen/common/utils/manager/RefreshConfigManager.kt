/*
 * Holds three refresh flags that survive restarts, because each one is mirrored in MMKV under a
 * key equal to its property name. Each flag starts from the stored value, or false when none is
 * stored, and every assignment updates memory and storage together.
 */
package com.tellefen.common.utils.manager

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import java.io.Serializable

object RefreshConfigManager : BaseObservable(), Serializable {

    @get:Bindable
    @set:Bindable
    var refreshVip: Boolean = MmkvKeyValueMgr.get("refreshVip", false) ?: false
        set(refreshVip) {
            field = refreshVip
            MmkvKeyValueMgr.put("refreshVip", refreshVip)
        }

    @get:Bindable
    @set:Bindable
    var refreshWelfare: Boolean = MmkvKeyValueMgr.get("refreshWelfare", false) ?: false
        set(refreshWelfare) {
            field = refreshWelfare
            MmkvKeyValueMgr.put("refreshWelfare", refreshWelfare)
        }

    @get:Bindable
    @set:Bindable
    var refreshHome: Boolean = MmkvKeyValueMgr.get("refreshHome", false) ?: false
        set(refreshHome) {
            field = refreshHome
            MmkvKeyValueMgr.put("refreshHome", refreshHome)
        }


}
