/*
 * Holds two observable lists of sign-in days for views to bind to, filled from the constructor
 * arguments.
 */
package com.tellefen.usercenter.viewmodel

import androidx.databinding.ObservableArrayList
import com.tellefen.model.libraries.signin.UserSigninDto
import com.selnerex.config.base.BaseViewModel

class RetroactiveViewModel(daySigns: MutableList<UserSigninDto.DaySignsBean>, daySignsBeans: MutableList<UserSigninDto.DaySignsBean>) :
    BaseViewModel() {

    //当前补签的集合列表
    val daySignsList = ObservableArrayList<UserSigninDto.DaySignsBean>()
    val daySignsTwoList = ObservableArrayList<UserSigninDto.DaySignsBean>()

    /**
     * Copies the entries once, so later changes to the passed-in lists do not appear here.
     */
    init {
        daySignsList.addAll(daySigns)
        daySignsTwoList.addAll(daySignsBeans)
    }

}
