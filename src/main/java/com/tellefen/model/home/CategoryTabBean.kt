/*
 * Groups category tab items into two nullable lists, one male and one female.
 */
package com.tellefen.model.home

import java.util.ArrayList

class CategoryTabBean(
    val maleCategory: ArrayList<CategoryTabItemBean>?,
    val femaleCategory: ArrayList<CategoryTabItemBean>?
)
