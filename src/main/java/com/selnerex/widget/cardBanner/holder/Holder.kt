/*
 * Subclasses fill itemView from one data item of type T in updateUI.
 */
package com.selnerex.widget.cardBanner.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner page's holder, bound to its data item.
 */
abstract class Holder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun updateUI(data: T)
}
