/*
 * Serializable category entry whose only mutable field, isChecked, defaults to false.
 */
package com.tellefen.model.home

import java.io.Serializable

class CategoryTabItemBean(
    val categoryId: Int,
    val level: Int,
    val name: String,
    val site: Int,
    var isChecked: Boolean = false
):Serializable
