/*
 * Holds the state of the guide card for recommended books: reading-time reward flags and minutes,
 * a count of recommended books, three cover slots, the first book's title and the recommended book
 * list. Each bindable property stores its value before calling notifyPropertyChanged with its BR
 * id, so bound views read the new value. Every field is marked @UpdateAttribute, but only the
 * bindable ones notify when changed.
 */
package com.tellefen.model.book

import androidx.databinding.Bindable

import com.tellefen.model.BR
import com.tellefen.model.UpdateAttribute
import com.tellefen.model.UpdateItemBean

/**
 * 书籍引导介绍卡片
 */
class TopRecommendBean : UpdateItemBean() {
    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var continueGetAble = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.continueGetAble)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var continueReadTime = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.continueReadTime)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var nextReadRewardEnd = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.nextReadRewardEnd)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var readDailyTime = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.readDailyTime)
        }

    /**
     * 推荐书数量
     */
    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var recommendBookNumber = 0
        set(value) {
            // The count is kept apart from recommendList, so assigning or filling the list does
            // not change it.
            field = value
            notifyPropertyChanged(BR.recommendBookNumber)
        }

    /**
     * 推荐书封面
     */
    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var book1Cover = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.book1Cover)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var book2Cover = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.book2Cover)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var book3Cover = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.book3Cover)
        }

    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var book1Title = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.book1Title)
        }

    /**
     * 推荐列表
     */
    @UpdateAttribute
    var recommendList: MutableList<BookBriefBean> = ArrayList()

    /**
     * Equality ignores every field, so any two cards compare equal and hash alike, whatever
     * covers, counts or times they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
