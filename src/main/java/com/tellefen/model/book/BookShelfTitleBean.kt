/*
 * Holds the bookshelf's chosen tab type, starting at 302, as an observable value for data binding.
 */
package com.tellefen.model.book

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.tellefen.model.BR

import java.io.Serializable

class BookShelfTitleBean : BaseObservable(), Serializable {
    @get:Bindable
    @set:Bindable
    var chooseTabType = 302
        set(value) {
            field = value
            // Notifies after the field is stored, so bound views read the new tab type.
            notifyPropertyChanged(BR.chooseTabType)
        }
}
