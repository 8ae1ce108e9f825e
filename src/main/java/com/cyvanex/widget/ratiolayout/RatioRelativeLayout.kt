/*
 * Gives a RelativeLayout exact dimensions tied by a ratio. onMeasure takes one side's size from
 * its measure spec, derives the other by multiplying and truncating, and measures RelativeLayout
 * with both as EXACTLY. Attribute values are read once in init from the shared RatioLayout
 * styleable. Without a positive ratio, the original specs are used.
 */
package com.cyvanex.widget.ratiolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.selnerex.widget.R

class RatioRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    //是否高度根据宽度的百分比来适应
    private var isHeightSizeRatio = false

    //让高度根据宽度的百分比来适应
    private var heightToWidthRatio = -1f

    //是否宽度根据高度的百分比来适应
    private var isWidthSizeRatio = false

    //让宽度根据高度的百分比来适应
    private var widthToHeightRatio: Float = -1f

    //宽高比
    private var ratio: Float = -1f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioLayout, defStyleAttr, 0).run {
            isWidthSizeRatio = getBoolean(R.styleable.RatioLayout_is_width_size_ratio, false)
            isHeightSizeRatio = getBoolean(R.styleable.RatioLayout_is_height_size_ratio, false)
            heightToWidthRatio = getFloat(R.styleable.RatioLayout_height_to_width_ratio, -1f)
            widthToHeightRatio = getFloat(R.styleable.RatioLayout_width_to_height_ratio, -1f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0) {
            if (isWidthSizeRatio) {
                widthToHeightRatio = ratio
            } else if (isHeightSizeRatio) {
                heightToWidthRatio = 1 / ratio
            }
        }
        // This is checked before either branch, so a layout with both XML ratios fails on its
        // first measure.
        if (heightToWidthRatio > 0 && widthToHeightRatio > 0) {
            throw RuntimeException("高度和宽度不能同时设置百分比！！")
        } else if (widthToHeightRatio > 0) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = (height * widthToHeightRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else if (heightToWidthRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Width 1080 with ratio 0.5625 gives 607.5, truncated to 607. An UNSPECIFIED or
            // AT_MOST width is scaled just like an exact one.
            val height = (width * heightToWidthRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
