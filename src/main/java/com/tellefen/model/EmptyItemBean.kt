/*
 * Placeholder item with two plain flags and an observable width and height; only the size setters
 * notify data binding, so bound views update when a size changes.
 */
package com.tellefen.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

class EmptyItemBean: BaseObservable(), Serializable {

    var show = false;

    var showComplete = false;

    @get:Bindable
    @set:Bindable
    var itemWidth:Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemWidth)
        }

    @get:Bindable
    @set:Bindable
    var itemHeight:Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemHeight)
        }
}
