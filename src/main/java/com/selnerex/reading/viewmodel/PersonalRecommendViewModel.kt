/*
 * Holds the personal-recommendation dialog's book and repository plus an observable list of
 * mixed-type items for binding; nothing here fills that list.
 */
package com.selnerex.reading.viewmodel

import androidx.databinding.ObservableArrayList
import com.tellefen.model.reading.BookBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.reading.model.ReadingRepository

/**
 *   - @Description : 个人推荐
 */
class PersonalRecommendViewModel(
    val book: BookBean?,
    val repository: ReadingRepository,
) : BaseViewModel() {

    var recommendList = ObservableArrayList<Any>()
}
