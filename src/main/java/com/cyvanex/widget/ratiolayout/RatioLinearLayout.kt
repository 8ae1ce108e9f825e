/*
 * Forces a LinearLayout to an exact size where one side is the other times a ratio. onMeasure
 * reads the known side from its spec, scales it and passes both sides to LinearLayout as EXACTLY.
 * The flags and ratios are read once from the RatioLayout attributes in init. With no positive
 * ratio, the measure specs pass through unchanged.
 */
package com.cyvanex.widget.ratiolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selnerex.widget.R

class RatioLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    //是否让高度根据宽度的百分比来适应
    private var isHeightSizeRatio = false

    //让高度根据宽度的百分比来适应
    private var heightToWidthRatio = -1f

    //是否让宽度根据高度的百分比来适应
    private var isWidthSizeRatio = false

    //让宽度根据高度的百分比来适应
    private var widthToHeightRatio: Float = -1f

    //希望布局的宽高比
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
        //ratio优先级高
        if (ratio > 0) {
            if (isWidthSizeRatio) {
                widthToHeightRatio = ratio
            } else if (isHeightSizeRatio) {
                heightToWidthRatio = 1 / ratio
            }
        }
        // Setting both XML ratios at once is rejected at the first measure pass, not in init.
        if (heightToWidthRatio > 0 && widthToHeightRatio > 0) {
            throw RuntimeException("高度和宽度不能同时设置百分比！！")
        } else if (widthToHeightRatio > 0) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // toInt truncates and the spec's mode is ignored: an AT_MOST height of 301 with ratio
            // 0.5 gives an exact 150 by 301.
            val width = (height * widthToHeightRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else if (heightToWidthRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width * heightToWidthRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
