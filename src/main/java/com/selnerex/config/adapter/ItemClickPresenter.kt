/*
 * The book item bindings hold this type as their presenter variable.
 */
package com.selnerex.config.adapter

import android.view.View

/**
 * Receives the click on a list item's view, with the item bound to it.
 */
interface ItemClickPresenter<T> {
    fun onItemClick(view: View?, item: T)
}
