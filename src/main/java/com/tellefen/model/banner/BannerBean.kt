/*
 * Wraps a network banner as a bindable item, replacing missing fields with defaults: id 0, empty
 * path, jump id -1 and empty jump URL.
 */
package com.tellefen.model.banner

import androidx.databinding.Bindable
import com.tellefen.model.BR
import com.tellefen.model.JumpInfoBean
import com.tellefen.model.UpdateAttribute
import com.tellefen.model.UpdateItemBean

class BannerBean(): UpdateItemBean() {

    var id: Long = 0

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var path: String = ""
        set(value) {
            field=value
            // Raises the change for BR.path so that bound views see the new value.
            notifyPropertyChanged(BR.path)
        }


    var jumpInfo: JumpInfoBean = JumpInfoBean()

    constructor(netInfo: BannerResponseBean):this() {
        this.id = netInfo.id ?: 0
        this.path = netInfo.imgUrl ?: ""
        jumpInfo.updateJumpInfo(netInfo.jumpId ?: -1, netInfo.jumpUrl ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as BannerBean

        // Equality and hashCode use only id, so two banners with the same id match even when their
        // path or jump data differ.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
