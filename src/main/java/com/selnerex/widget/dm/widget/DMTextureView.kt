/*
 * Same attribute-to-builder setup as the surface variant, plus a cycle-show flag, but drawing goes
 * through a Surface wrapped around the TextureView's SurfaceTexture. When the texture becomes
 * available the controller is built with the given size and started; size changes are forwarded to
 * updateSize, and window focus toggles resume and pause. A tap released inside the view is passed
 * to the controller's handleClick together with the click listener. The surface field is non-null
 * only between texture availability and destruction, and onWindowFocusChanged relies on that to
 * skip the controller.
 */
package com.selnerex.widget.dm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import com.selnerex.widget.R
import com.selnerex.widget.dm.Direction
import com.selnerex.widget.dm.control.DMController
import d.m.f.c.bitmap.BitmapTile
import d.m.f.c.callback.DrawCallback
import app.widget.direction.CanvasSource

/**
 * 描述：滚动弹幕
 */
class DMTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Doubles as the flag that a controller is live.
     */
    var surface: Surface? = null
    private var controller: DMController? = null
    private var touchX = 0
    private var touchY = 0

    /**
     * Handed to the controller's handleClick; taps are ignored while it is null.
     */
    private var clickListener:((BitmapTile) ->Unit)? = null
    private val builder: DMController.Builder

    init {
        surfaceTextureListener = this
        // Non-opaque so transparent pixels show the views behind.
        isOpaque =false
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DMTextureView, defStyleAttr, 0)
        val direction = Direction.fromValue(
            array.getInt(
                R.styleable.DMTextureView_dm_direction,
                Direction.RIGHT_LEFT.value
            )
        )
        val dmSpace = array.getDimensionPixelOffset(
            R.styleable.DMTextureView_dm_span,
            2f.dpToPx()
        )
        val dmSleep = array.getInteger(R.styleable.DMTextureView_dm_sleep, 0)
        val dmSpanTime = array.getInteger(R.styleable.DMTextureView_dm_span_time, 0)
        val dmVSpace = array.getDimensionPixelOffset(
            R.styleable.DMTextureView_dm_v_space,
            10f.dpToPx()
        )
        val dmHSpace = array.getDimensionPixelOffset(
            R.styleable.DMTextureView_dm_h_space,
            10f.dpToPx()
        )

        //展示一轮后是否继续循环展示
        val dmCycleShow = array.getBoolean(R.styleable.DMTextureView_dm_cycle_show, false)

        // Kept for building a new controller each time a texture becomes available.
        builder = DMController.Builder()
            .setDirection(direction)
            .setSpan(dmSpace)
            .setSleep(dmSleep)
            .setCycleShow(dmCycleShow)
            .setSpanTime(dmSpanTime)
            .setHSpace(dmHSpace)
            .setVSpace(dmVSpace)


        array.recycle()
    }

    fun Float.dpToPx(): Int {
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        return (this * scale + 0.5f).toInt()
    }

    open fun getController(): DMController? {
        return controller
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

        // The Surface is what the CanvasSource draws into; it is released again on destruction.
        this.surface= Surface(surface)
        controller = builder
            .setCanvasSource(CanvasSource(this.surface))
            .setWidth(width)
            .setHeight(height)
            .build()
        getController()!!.start()

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Assumes onSurfaceTextureAvailable has already built the controller.
        getController()!!.updateSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Released and cleared before the controller is destroyed so focus changes stop reaching
        // it.
        this.surface?.release()
        this.surface=null
        if (getController() != null) {
            getController()!!.destroy()
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = x
                touchY = y
            }
            // Equivalent to x < width and y < height; e.g. width 300 and release at x = 320 is
            // skipped.
            MotionEvent.ACTION_UP -> if (left + x < right
                && top + y < bottom
                && clickListener != null) {
                //传递touch事件（点击事件）给控制器进行处理
                getController()!!.handleClick(x, y, clickListener!!)
            }

        }
        // Always consumed so ACTION_UP arrives after ACTION_DOWN.
        return true
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if(surface == null){
            return
        }
        if (hasWindowFocus) {
            getController()!!.resume()
        } else {
            getController()!!.pause()
        }
    }

    /**
     * Overload taking a function type, not the standard View.OnClickListener.
     */
    fun setOnClickListener(listener: ((BitmapTile) ->Unit)?) {
        clickListener = listener
    }

    /**
     * Only reaches the builder, so it applies from the next available texture.
     */
    fun setOnDMAddListener(listener: DrawCallback?) {
        builder.setOnDMAddListener(listener)
    }
}
