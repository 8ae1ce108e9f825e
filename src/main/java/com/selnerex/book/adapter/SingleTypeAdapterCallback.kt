/*
 * Turns ObservableList change events into the matching RecyclerView notifications on a
 * SingleTypeAdapter. adapter is lateinit, so it must be assigned before the list first reports a
 * change, as the SingleTypeAdapter constructor does right after creating the callback.
 */
package com.selnerex.book.adapter

import androidx.databinding.ObservableList

class SingleTypeAdapterCallback : ObservableList.OnListChangedCallback<ObservableList<*>>() {

    lateinit var adapter: SingleTypeAdapter<*>

    override fun onChanged(contributorViewModels: ObservableList<*>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(contributorViewModels: ObservableList<*>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(contributorViewModels: ObservableList<*>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(contributorViewModels: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(contributorViewModels: ObservableList<*>, positionStart: Int, itemCount: Int) {
        // If the removal emptied the list, animation tracking is reset to -1 so the next first row
        // animates as on a fresh list, and the whole adapter is refreshed instead of a range.
        if (contributorViewModels.isEmpty()) {
            adapter.mLastPosition = -1
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

}
