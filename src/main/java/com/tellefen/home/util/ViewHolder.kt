/*
 * Holds a banner card view and looks up its shaped image view once when the holder is created.
 */
package com.tellefen.home.util

import android.view.View
import com.tellefen.home.R
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.widget.cardBanner.adapter.BannerViewHolder

class ViewHolder(itemView: View) : BannerViewHolder(itemView) {

    val cardImage: ShapeableImageView = itemView.findViewById(R.id.bookStore_bannerCardImage)
}
