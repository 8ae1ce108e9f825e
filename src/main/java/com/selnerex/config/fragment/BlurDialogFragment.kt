/*
 * Shows a full-screen dialog whose backdrop is a blurred snapshot of the owning activity's window,
 * with the subclass layout nested inside a dimmed container from dialog_blur_base. onCreateDialog
 * applies the cancel flags and window animation style. onCreateView builds and nests both bindings
 * and routes outside taps and the back key to exit(). onActivityCreated then sets the dim,
 * installs the blurred background, calls initView, plays animIn and calls loadData(true). onStart
 * sizes the window to the same width and height used for the snapshot.
 */
package com.selnerex.config.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selnerex.config.R
import com.selnerex.config.databinding.DialogBlurBaseBinding
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.image.blur

abstract class BlurDialogFragment<VB : ViewDataBinding> : BaseDialogFragment<VB>() {
    /**
     * Anim resource ids played on the content view; null skips the view animation.
     */
    open val animIn //进场动画
            : Int? = null
    open val animOut //出场动画
            : Int? = null
    /**
     * Applied as the window's animation style in onCreateDialog.
     */
    override val animStyle: Int? = R.style.dialogAlphaAnim

    /**
     * Assigned in onCreateView; onActivityCreated reads it afterwards, so it must not be touched
     * earlier.
     */
    lateinit var mBaseBinding: DialogBlurBaseBinding

    /**
     * 产生模糊
     */
    private fun generateBackground(): Drawable {
        val background: Bitmap
        val canvas: Canvas
        val rootView = getDialog()?.ownerActivity?.window?.decorView
        val context = getContext() ?: ActivityMgr.currentActivity()!!
        // The bitmap matches the window size set in onStart. onActivityCreated calls this only
        // when the height is above zero, because createBitmap rejects a zero dimension.
        background = Bitmap.createBitmap(AppTool.getScreenWidth(context), AppTool.getShowContentHeight(), Bitmap.Config.ARGB_8888)
        canvas = Canvas(background)
        // The white fill means transparent areas of the decor view blur to white. If no decor view
        // is found, the blur is of plain white.
        canvas.drawColor(Color.WHITE)
        rootView?.draw(canvas)
        val bitmap = blur(background, activity!!)
        return BitmapDrawable(resources, bitmap)
    }

    override fun exit() {
        // With animOut set, dismissal waits for the animation to end. Otherwise the base exit
        // handles it.
        if (animOut != null) {
            val animation = AnimationUtils.loadAnimation(context, animOut!!)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            bindingView.root.startAnimation(animation)
        } else {
            super.exit()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the window dim from dimAmount, the same value that sets the container's alpha in
        // onCreateView.
        dialog?.window!!.attributes.dimAmount = dimAmount
        if (AppTool.getShowContentHeight() > 0) {
            mBaseBinding.llRoot.background = generateBackground()
        }
        // initView runs before animIn starts and before loadData(true).
        initView()
        if (animIn != null) {
            val animation = AnimationUtils.loadAnimation(context, animIn!!)
            bindingView.root.startAnimation(animation)
        }
        loadData(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(cancelAble)
        dialog.setCanceledOnTouchOutside(outsideCancelAble)
        if (animStyle != null) {
            val window = dialog.window
            if (window != null) {
                val wl = window.attributes
                if (wl != null) {
                    wl.windowAnimations = animStyle!!
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog != null && dialog!!.window != null) {
            // A transparent window background leaves only the base layout's own backdrop and tint
            // visible.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        mBaseBinding = DataBindingUtil.inflate(activity!!.layoutInflater, R.layout.dialog_blur_base, null, false)
        // The tint alpha scales with dimAmount. For example, 0.5 gives (255 * 0.5).toInt() = 127.
        mBaseBinding.container.setBackgroundColor(Color.argb((255 * dimAmount).toInt(), 0, 0, 0))
        mBaseBinding.container.gravity = gravity
        // Taps that land on the container outside the content close the dialog, but only when
        // outsideCancelAble.
        mBaseBinding.container.setOnClickListener { if (outsideCancelAble) exit() }
        bindingView = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        val layoutParams = RelativeLayout.LayoutParams(dialogWidth, dialogHeight)
        bindingView.root.layoutParams = layoutParams
        // A clickable root with an empty listener consumes taps inside the content, so they never
        // reach the container's close handler.
        bindingView.root.isClickable = true
        bindingView.root.setOnClickListener { }
        (mBaseBinding.root.findViewById<View>(R.id.container) as RelativeLayout).addView(bindingView.root)
        val window = dialog?.window
        // Both branches lay the content out behind the status bar. On M and above, dark status-bar
        // icons are also requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (dialog != null) {
            dialog!!.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
                var flag = false
                // Returning true on the back key's up event consumes it. The dialog then closes
                // only through exit() and only when cancelAble; the down event is left unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    flag = true
                    if (cancelAble) exit()
                }
                flag
            }
        }
        return mBaseBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        // Screen width by visible content height, the same dimensions as the blurred bitmap, so
        // the backdrop fills the window.
        dialog!!.window!!.setLayout(AppTool.getScreenWidth(context ?: ActivityMgr.currentActivity()!!), AppTool.getShowContentHeight())
    }
}
