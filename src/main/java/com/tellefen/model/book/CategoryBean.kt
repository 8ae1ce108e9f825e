/*
 * Builds a category list item from a category response, keeping a title, id and selection order.
 * Equality and hashing use only id.
 */
package com.tellefen.model.book

import com.tellefen.model.UpdateItemBean

class CategoryBean() : UpdateItemBean() {
    constructor(netInfo: CategoryResponseBean) : this() {
        // Null response fields fall back to 0 or an empty title. Site becomes preference, so a
        // response with site 2 gives preference 2.
        this.id = netInfo.categoryId ?: 0
        this.title = netInfo.name ?: ""
        this.preference = netInfo.site ?: 0
    }

    /**
     *  分类名
     */
    var title = ""

    /**
     *  id
     */
    var id: Long = 0

    /**
     * 选中顺序(0:未选中)
     */
    var preference = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryBean

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
