/*
 * Sizes an image view from one side: onMeasure reads the free side from its measure spec, scales
 * it by a stored ratio and passes both sides to the superclass as EXACTLY. Ratios come from XML
 * attributes read in init or, when resizeByImg is set, from the drawable's intrinsic
 * width-to-height ratio. Init and both image setters store that ratio, and onMeasure copies it
 * into the ratio chosen by the flags.
 */
package com.cyvanex.widget.ratiolayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selnerex.widget.R
import kotlin.math.ceil

class RatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    //让宽度根据高度的百分比来适应
    private var widthToHeightRatio: Float = -1f

    //让高度根据宽度的百分比来适应
    private var heightToWidthRatio: Float = -1f

    //是否让高度根据宽度的百分比来适应
    private var isHeightSizeRatio: Boolean = false

    //是否让宽度根据高度的百分比来适应
    private var isWidthSizeRatio: Boolean = false

    //图片资源的宽高比
    private var drawableRatio: Float = -1f

    //是否根据图片的宽高比来适应高度或者宽度
    var resizeByImg: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioLayout, defStyleAttr, 0).run {
            isWidthSizeRatio = getBoolean(R.styleable.RatioLayout_is_width_size_ratio, false)
            isHeightSizeRatio = getBoolean(R.styleable.RatioLayout_is_height_size_ratio, false)
            resizeByImg = getBoolean(R.styleable.RatioLayout_resize_by_img, false)
            heightToWidthRatio = getFloat(R.styleable.RatioLayout_height_to_width_ratio, -1f)
            widthToHeightRatio = getFloat(R.styleable.RatioLayout_width_to_height_ratio, -1f)
            recycle()
            //以自定义的属性为主
            drawable?.let {
                // Reads the drawable that the superclass constructor already applied from XML; a
                // 200x100 image gives 2.0.
                drawableRatio = it.intrinsicWidth * 1.0f / it.intrinsicHeight
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If both flags are true, only the width ratio is filled.
        if (resizeByImg && drawableRatio > 0) {
            if (isWidthSizeRatio) {
                widthToHeightRatio = drawableRatio
            } else if (isHeightSizeRatio) {
                heightToWidthRatio = 1 / drawableRatio
            }
        }
        // Two active ratios would give conflicting sizes. This can also happen when resizeByImg
        // fills one ratio while XML set the other.
        if (heightToWidthRatio > 0 && widthToHeightRatio > 0) {
            throw RuntimeException("高度和宽度不能同时设置百分比！！")
        } else if (widthToHeightRatio > 0) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // ceil rounds up: height 300 with ratio 1.5 gives 450, and height 301 with ratio 0.333
            // gives 101. The spec's mode is ignored.
            val width = ceil(height * widthToHeightRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else if (heightToWidthRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = ceil(width * heightToWidthRatio).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (resizeByImg) {
            this.drawable?.let {
                drawableRatio = it.intrinsicWidth * 1.0f / it.intrinsicHeight
                // A drawable reporting -1 for one side gives a negative ratio and triggers no
                // relayout.
                if (drawableRatio > 0 && (isWidthSizeRatio || isHeightSizeRatio)) {
                    requestLayout()
                }
            }
        }
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Unlike setImageDrawable, this refreshes drawableRatio even when resizeByImg is false.
        this.drawable?.let {
            drawableRatio = it.intrinsicWidth * 1.0f / it.intrinsicHeight
            if (drawableRatio > 0 && (isWidthSizeRatio || isHeightSizeRatio)) {
                requestLayout()
            }
        }
    }
}
