/*
 * createHolder builds a holder for a view type, and bindHolder then fills it for a position, in
 * the same way a RecyclerView adapter's two steps run.
 */
package com.selnerex.widget.cardBanner.card

import android.view.ViewGroup
import com.selnerex.widget.cardBanner.adapter.BannerViewHolder

/**
 * Creates and binds the holders of a CardBanner's cards.
 */
interface CardHolderCreator {
    fun createHolder(parent: ViewGroup, viewType: Int): BannerViewHolder
    fun bindHolder(holder: BannerViewHolder, position: Int)
}
