/*
 * Data for the recommendation title row: whether the book is completed and its top margin.
 */
package com.tellefen.model.read

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * 精品推荐标题
 */
class PersonalRecommendTitleBean : BaseObservable(), Serializable {

    var bookCompleted = false
    var marginTop = 0
}
