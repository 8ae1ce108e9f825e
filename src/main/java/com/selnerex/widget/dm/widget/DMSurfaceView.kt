/*
 * Reads scrolling-item settings from the view's XML attributes into a DMController.Builder at
 * construction, then builds and starts a controller each time the surface is created. The
 * controller gets a CanvasSource wrapping this view's SurfaceHolder and the view's size at that
 * moment. It is paused when the view leaves the window and destroyed with the surface. Because
 * setOnDMAddListener only configures the builder, it affects the next controller built in
 * surfaceCreated, not one already running.
 */
package com.selnerex.widget.dm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.selnerex.widget.R
import com.selnerex.widget.dm.Direction
import com.selnerex.widget.dm.control.DMController
import d.m.f.c.callback.DrawCallback
import app.widget.direction.CanvasSource

class DMSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    /**
     * Set once in initHolder; surfaceCreated wraps this field in CanvasSource rather than its
     * callback argument.
     */
    private var holder: SurfaceHolder? = null
    private var controller: DMController? = null
    /**
     * Taken from the view size in surfaceCreated only; surfaceChanged does not update it.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    /**
     * Records only the ACTION_DOWN position.
     */
    private var touchX = 0
    private var touchY = 0
    private var clickListener: OnSurfaceClickListener? = null
    /**
     * Configured once in init and reused by every surfaceCreated, so each new surface gets a fresh
     * controller with the same settings.
     */
    private val builder: DMController.Builder

    init {
        initHolder()
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DMSurfaceView, defStyleAttr, 0)
        // Falls back to RIGHT_LEFT when the attribute is absent.
        val direction = Direction.fromValue(
            array.getInt(
                R.styleable.DMSurfaceView_dm_direction,
                Direction.RIGHT_LEFT.value
            )
        )
        // Default 2dp, e.g. at density 3: 2*3+0.5 = 6.5, truncated to 6 px.
        val dmSpace = array.getDimensionPixelOffset(
            R.styleable.DMSurfaceView_dm_span,
            2f.dpToPx()
        )
        val dmSleep = array.getInteger(R.styleable.DMSurfaceView_dm_sleep, 0)
        val dmSpanTime = array.getInteger(R.styleable.DMSurfaceView_dm_span_time, 0)
        val dmVSpace = array.getDimensionPixelOffset(
            R.styleable.DMSurfaceView_dm_v_space,
            10f.dpToPx()
        )
        val dmHSpace = array.getDimensionPixelOffset(
            R.styleable.DMSurfaceView_dm_h_space,
            10f.dpToPx()
        )

        builder = DMController.Builder()
            .setDirection(direction)
            .setSpan(dmSpace)
            .setSleep(dmSleep)
            .setSpanTime(dmSpanTime)
            .setHSpace(dmHSpace)
            .setVSpace(dmVSpace)
        // Recycled only after every attribute has been read.
        array.recycle()
    }

    fun Float.dpToPx(): Int {
        // Uses the system display density, not this view's context resources.
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10dp at density
        // 2.625 gives 26.75, then 26.
        return (this * scale + 0.5f).toInt()
    }

    /**
     * 初始化surface相关
     */
    private fun initHolder() {
        this.holder = getHolder().apply {
            addCallback(this@DMSurfaceView)
        }
        // Draws the surface above the window, and the transparent format lets content behind show
        // through undrawn pixels.
        setZOrderOnTop(true)
        holder!!.setFormat(PixelFormat.TRANSPARENT)
    }

    open fun getController(): DMController? {
        return controller
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Safe call because the controller stays null if no surface was ever created.
        getController()?.pause()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = x
                touchY = y
            }
        }
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true
    }

    fun setOnClickListener(listener: OnSurfaceClickListener?) {
        clickListener = listener
    }

    fun setOnDMAddListener(listener: DrawCallback?) {
        builder.setOnDMAddListener(listener)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceWidth = this.width
        surfaceHeight = this.height
        controller = builder
            .setCanvasSource(CanvasSource(this.holder))
            .setWidth(surfaceWidth)
            .setHeight(surfaceHeight)
            .build()
        // The `!!` holds because the controller was assigned just above.
        getController()!!.start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Assumes surfaceCreated already built a controller.
        getController()!!.destroy()
    }

    interface OnSurfaceClickListener {

    }
}
