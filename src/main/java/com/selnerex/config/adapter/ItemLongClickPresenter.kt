/*
 * Long-click counterpart of ItemClickPresenter, with the same view and item arguments.
 */
package com.selnerex.config.adapter

import android.view.View

/**
 * Receives the long click on a list item's view, with the item bound to it.
 */
interface ItemLongClickPresenter<T> {
    fun onItemLongClick(view: View?, item: T)
}
