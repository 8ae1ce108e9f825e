/*
 * Feeds an endlessly scrolling card list by reporting Int.MAX_VALUE positions and folding each one
 * back onto the real data with a modulo.
 */
package com.selnerex.widget.cardBanner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.widget.R
import com.selnerex.widget.cardBanner.card.CardHolderCreator

class CardAdapter : RecyclerView.Adapter<BannerViewHolder>() {

    private var dataCount = 0
    private var holderCreator: CardHolderCreator? = null
    private var itemPadding = 0

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // e.g. dataCount 5 and position 12 give index 2; binding is reached only with non-zero
        // data, since the count is otherwise 0.
        val realPosition = position % dataCount
        // Both indices are stored on the view, so code holding only the view can recover the data
        // index and the raw adapter position.
        holder.itemView.setTag(R.id.key_position, realPosition)
        holder.itemView.setTag(R.id.key_item, position)
        holder.itemView.setPadding(itemPadding, 0, itemPadding, 0)
        // -1 is MATCH_PARENT for both width and height.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        if (dataCount != 0 && holderCreator != null) holderCreator!!.bindHolder(holder, realPosition)

    }

    override fun getItemCount(): Int {
        return if (dataCount != 0) Int.MAX_VALUE else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        if (dataCount != 0 && holderCreator != null) {
            val viewHolder = holderCreator?.createHolder(parent, viewType)
            return viewHolder!!
        }
        return super.createViewHolder(parent, viewType) as BannerViewHolder
    }
}
