/*
 * Base for every book-city recommendation item. It holds the card id and name, a bindable choose
 * flag, and id-based equality for exact-class matches.
 */
package com.tellefen.model.recommend

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.tellefen.model.BR
import java.io.Serializable

open class BookCityRecommendItemBean : BaseObservable, Serializable {
    var recommendId: Long = 0L
    var recommendName = ""
    @get:Bindable
    var choose = false
        set(value) {
            // Setting choose notifies data binding through BR.choose, so bound views refresh.
            field = value
            notifyPropertyChanged(BR.choose)
        }

    override fun equals(other: Any?) = if (this === other) true else {
        when {
            other == null -> false
            // Objects of different classes never compare equal, even with the same recommendId.
            javaClass != other.javaClass -> false
            else -> {
                other as BookCityRecommendItemBean
                recommendId == other.recommendId
            }
        }
    }

    override fun hashCode(): Int {
        return recommendId.hashCode()
    }

    constructor()
    constructor(recommendId: Long, recommendName: String) : this() {
        this.recommendId = recommendId
        this.recommendName = recommendName
    }
}
