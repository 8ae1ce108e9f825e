/*
 * Base View whose subclasses supply init(), which runs in the base constructor before subclass
 * property initializers.
 */
package com.selnerex.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class LVBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    abstract fun init()

    init {
        init()
    }

}
