package com.selnerex.widget.cardBanner.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses pass no view; the item view comes from noItemView below.
 */
abstract class BannerViewHolder protected constructor() : RecyclerView.ViewHolder(noItemView())

// Hands a null item view on to RecyclerView.ViewHolder without a Kotlin null check.
@Suppress("UNCHECKED_CAST")
private fun <V> noItemView(): V = null as V
