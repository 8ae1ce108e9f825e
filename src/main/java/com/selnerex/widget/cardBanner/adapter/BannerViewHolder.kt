package com.selnerex.widget.cardBanner.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the card holders; subclasses pass in their item view.
 */
abstract class BannerViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
