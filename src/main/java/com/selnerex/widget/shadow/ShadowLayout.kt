/*
 * Paints a rounded panel with a shadow in onDraw, before its children draw on top. Attributes set
 * the colours, radii and offsets once. init then enlarges the padding so the children stay inside
 * the panel. onDraw insets the panel by the shadow radius and by the offset on the side the shadow
 * falls, fills it with a shadow layer, and draws any background drawable clipped to the same
 * rounded rectangle.
 */
package com.selnerex.widget.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnerex.widget.R
import kotlin.math.abs

/**
 * A FrameLayout that draws a rounded background with a blurred shadow behind its children.
 * The shadow takes room inside the layout: the padding grows by the shadow radius plus its offset.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    var shadowColor = Color.parseColor("#1A000000")
    /**
     * The padding is derived from this value and the offsets only once, in init; later changes
     * affect drawing but not padding.
     */
    var shadowRadius = 5 * density
    var cornerRadius = 0f
    var dx = 0f
    var dy = 0f
    var shadowBackgroundColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var backgroundDrawable: Drawable? = null
    private val clipPath = Path()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0)
            shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, shadowColor)
            shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, shadowRadius)
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, cornerRadius)
            dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, dx)
            dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, dy)
            shadowBackgroundColor = a.getColor(R.styleable.ShadowLayout_sl_backgroundColor, shadowBackgroundColor)
            a.recycle()
        }
        // A ViewGroup skips onDraw by default; this turns drawing back on so the panel appears.
        setWillNotDraw(false)
        // Shadow layers on shapes need a software layer on many hardware-accelerated Android
        // versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Worked case: a radius of 10 with dx of -4 adds 14 px on the left and right, on top of
        // any padding the attributes already set.
        val padX = (shadowRadius + abs(dx)).toInt()
        val padY = (shadowRadius + abs(dy)).toInt()
        setPadding(paddingLeft + padX, paddingTop + padY, paddingRight + padX, paddingBottom + padY)
    }

    /** Shows the drawable as the background in place of the shadow's solid fill. */
    fun setmBackGround(drawable: Drawable?) {
        backgroundDrawable = drawable
        shadowBackgroundColor = Color.TRANSPARENT
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With a radius of 10, dx of 4 and a width of 200, the rect runs from 10 to 200 - 10 - 4 =
        // 186. A negative dx moves the left edge in instead, leaving room on the side the shadow
        // falls.
        rect.set(shadowRadius - dx.coerceAtMost(0f), shadowRadius - dy.coerceAtMost(0f),
            width - shadowRadius - dx.coerceAtLeast(0f), height - shadowRadius - dy.coerceAtLeast(0f))
        paint.color = shadowBackgroundColor
        // A non-positive radius clears any shadow left on the shared paint by an earlier draw.
        if (shadowRadius > 0) paint.setShadowLayer(shadowRadius, dx, dy, shadowColor) else paint.clearShadowLayer()
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The drawable is clipped to the panel's rounded rect so its corners match. save and
        // restore keep that clip away from the children drawn afterwards.
        backgroundDrawable?.let {
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            it.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            it.draw(canvas)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
