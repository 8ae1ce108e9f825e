/*
 * Holds how the empty bookshelf view should show, as a list item that pushes each emptyShowType
 * change to bound views.
 */
package com.tellefen.model.book

import androidx.databinding.Bindable

import com.tellefen.model.BR
import com.tellefen.model.UpdateAttribute
import com.tellefen.model.UpdateItemBean

class BookshelfEmptyBean(emptyShowType: Int) : UpdateItemBean() {
    @UpdateAttribute
    @get:Bindable
    @set:Bindable
    var emptyShowType = emptyShowType
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyShowType)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Equality ignores emptyShowType, so any two instances are equal and share the class-based
        // hash.
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
