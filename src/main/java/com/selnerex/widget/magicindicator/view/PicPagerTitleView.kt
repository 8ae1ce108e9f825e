/*
 * Shows a page title as an image loaded through Glide, swapping between mSelectUrl and
 * mUnSelectUrl as the indicator selects and deselects it. Each loadImage call starts a bitmap
 * request into this view. When the bitmap arrives and the view sits in a LinearLayout, the width
 * is reset so the image keeps its aspect ratio at the current height, plus horizontal padding.
 * Enter and leave progress is ignored.
 */
package com.selnerex.widget.magicindicator.view

import android.content.Context
import android.graphics.Bitmap
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selnerex.widget.WidgetTool

import d.m.f.e.indicator.IndicatorSelectionListener

class PicPagerTitleView(val mContext: Context) : AppCompatImageView(mContext) , IndicatorSelectionListener {
    var mSelectUrl = ""
    var mUnSelectUrl = ""
    override var indicatorExclusiveHeight = 10

    init {
        WidgetTool.let {
            setPadding(it.dp2px(mContext, 13), 0, it.dp2px(mContext, 13), 0)
        }
        // init runs before a caller can assign mUnSelectUrl, so this loads the field's initial
        // value; later images come from onSelected, onDeselected or direct loadImage calls.
        loadImage(mUnSelectUrl)
    }

    fun loadImage(url: String){
        Glide.with(mContext).asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide pass the failure on to the target as usual.
                    return false
                }

                override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    bitmap?.let {
                        layoutParams?.let { layoutParams->
                            if(layoutParams is LinearLayout.LayoutParams){
                                // Multiplying before dividing keeps Int precision, e.g. a 200x100
                                // bitmap at height 40 gives 80 plus both paddings.
                                layoutParams.width = it.width * height/it.height + paddingStart + paddingEnd
                                setLayoutParams(layoutParams)
                            }
                        }
                        setImageBitmap(it)
                        // false lets Glide still deliver the bitmap to the target; a null bitmap
                        // returns true, marking the event as handled.
                        return false
                    } ?: return true
                }
            }).into(this)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        loadImage(mUnSelectUrl)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        loadImage(mSelectUrl)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
