/*
 * Extends the platform Toolbar with one inflated layout that has a status-bar spacer, a left
 * button, a center title, a right text, a right image and a right child button. Construction
 * assigns the context, inflates and wires the layout, then applies any XML attributes through the
 * same setters that callers use later. Text setters show a view for non-null text and hide it for
 * null. All clicks come back through onClick, which calls the matching lambda only if it has been
 * set and the clicked part shows content.
 */
package com.selnerex.widget.toolbar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selnerex.widget.R
import com.selnerex.widget.WidgetTool

class CommonToolBar @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(mContext, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Assigned in init before initViews runs, because initViews reads it to get a LayoutInflater.
     */
    private val context: Context

    private lateinit var inflater: LayoutInflater
    /**
     * Stays null until initViews inflates the layout, so the null check there makes later calls do
     * nothing.
     */
    private var view: View? = null
    private lateinit var toolBarRoot: LinearLayout
    private lateinit var rootView: ConstraintLayout
    private lateinit var leftPart: LinearLayout
    private lateinit var leftText: TextView
    private lateinit var leftImage: ImageView
    private lateinit var centerPart: LinearLayout
    private lateinit var centerTitle: TextView
    private lateinit var rightPartChild: LinearLayout
    private lateinit var rightText: TextView
    private lateinit var rightImage: ImageView
    private lateinit var rightChildText: TextView
    private lateinit var rightChildImage: ImageView
    /**
     * Null until initViews finds it, and the topSpace setter does nothing while it is null.
     */
    private var statusBar: LinearLayout? = null
    /**
     * 设置是否需要显示沉浸式
     */
    var topSpace: Boolean = true
        set(value) {
            // The property initializer stores true without running this setter, so the spacer is
            // only sized once init assigns topSpace after initViews.
            field = value
            statusBar?.let {
                if (value) {
                    it.visibility = View.VISIBLE
                    // 获取状态栏高度
                    val statusBarHeight = topSpaceHeight ?: WidgetTool.getStatusBarHeight(context)
                    // The cast requires the spacer's parent to be a LinearLayout. Setting the
                    // params back is what applies the new height.
                    val params = statusBar?.layoutParams as LinearLayout.LayoutParams
                    params.height = statusBarHeight
                    statusBar?.layoutParams = params
                } else {
                    // GONE rather than INVISIBLE, so the spacer takes no space at all.
                    it.visibility = View.GONE
                }
            }
        }

    /**
     * 直接设置沉浸式高度
     */
    private var topSpaceHeight: Int? = null

    /**
     * Order matters: initViews must run before the attributes are applied, or the lateinit views
     * would throw when accessed.
     */
    init {
        this.context = mContext

        initViews()
        // Built from code with no attributes, nothing is applied here, so the spacer keeps the
        // visibility and height from the layout.
        if (attrs != null) {
            val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonToolBar, defStyleAttr, 0)
            // The default for a missing topSpace attribute depends on the platform level. With no
            // attribute, API 19 shows the spacer and API 21 or higher hides it.
            topSpace = if (Build.VERSION.SDK_INT >= 21) {
                typedArray.getBoolean(R.styleable.CommonToolBar_topSpace, false)

            } else {
                typedArray.getBoolean(R.styleable.CommonToolBar_topSpace, true)
            }

            // Repeats the setter's show-and-size steps. When topSpace is false, the setter has
            // already hidden the spacer.
            if (topSpace) {
                statusBar?.visibility = View.VISIBLE
                // 获取状态栏高度
                val statusBarHeight = topSpaceHeight ?: WidgetTool.getStatusBarHeight(mContext)
                val params = statusBar?.layoutParams as LinearLayout.LayoutParams
                params.height = statusBarHeight
                statusBar?.layoutParams = params
            }
            //设置左侧
            setLeftTxt(typedArray.getText(R.styleable.CommonToolBar_leftButtonTxt))
            // An icon is only shown if the attribute is set, otherwise the image keeps the
            // visibility from the layout.
            val leftIcon = typedArray.getDrawable(R.styleable.CommonToolBar_leftButtonIcon)
            if (leftIcon != null) {
                leftImage!!.visibility = View.VISIBLE
                leftImage!!.setImageDrawable(leftIcon)
            }
            // A missing attribute gives null, which hides the right text.
            setRightTxt(typedArray.getText(R.styleable.CommonToolBar_rightButtonTxt))
            val rightIcon = typedArray.getDrawable(R.styleable.CommonToolBar_rightButtonIcon)
            if (rightIcon != null) {
                rightImage!!.visibility = View.VISIBLE
                rightImage!!.setImageDrawable(rightIcon)
            }
            //设置中间标题
            val title = typedArray.getText(R.styleable.CommonToolBar_centerTitle)
            // The title is read before recycle, since a recycled TypedArray must not be read
            // again.
            typedArray.recycle()
            setCenterTitle(title)
        }
    }

    private fun initViews() {
        if (view == null) {
            inflater = LayoutInflater.from(context)
            // Inflated with no parent, so the layout root gets its size and gravity from the
            // Toolbar.LayoutParams added below.
            view = inflater!!.inflate(R.layout.widget_toolbar, null)

            toolBarRoot = view!!.findViewById<View>(R.id.tool_bar_root) as LinearLayout

            rootView = view!!.findViewById<View>(R.id.rootView) as ConstraintLayout
            leftPart = view!!.findViewById<View>(R.id.left_part) as LinearLayout
            leftText = view!!.findViewById<View>(R.id.left_text) as TextView
            leftImage = view!!.findViewById<View>(R.id.left_image) as ImageView

            centerPart = view!!.findViewById<View>(R.id.center_part) as LinearLayout
            centerTitle = view!!.findViewById<View>(R.id.center_title) as TextView

            rightPartChild = view!!.findViewById<View>(R.id.right_part_child) as LinearLayout
            rightChildText = view!!.findViewById<View>(R.id.right_child_text) as TextView
            rightChildImage = view!!.findViewById<View>(R.id.right_child_image) as ImageView

            rightText = view!!.findViewById<View>(R.id.right_text) as TextView
            rightImage = view!!.findViewById<View>(R.id.right_image) as ImageView



            // The four clickable parts share this class as their listener, and onClick tells them
            // apart by view id.
            leftPart!!.setOnClickListener(this)
            rightPartChild!!.setOnClickListener(this)

            rightText.setOnClickListener(this)
            rightImage!!.setOnClickListener(this)

            statusBar = view!!.findViewById<LinearLayout>(R.id.status_bar_height)
            // Full width, height wrapping the content, centered horizontally inside the Toolbar.
            val tlp = Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
            addView(view, tlp)

        }
    }

    /**
     * 自定义设置左侧文字
     *
     * @param txt
     * @param textColorResId null时不设置颜色
     */
    private fun updateLeftText(txt: CharSequence?, @ColorRes textColorResId: Int?) {
        // Null hides the view. An empty string keeps it visible, but onClick treats empty text as
        // no content. A null color keeps the current color.
        if (txt != null) {
            leftText.visibility = View.VISIBLE
            leftText.text = txt
            textColorResId?.let {
                leftText.setTextColor(ContextCompat.getColor(getContext(), it))
            }
        } else {
            leftText.visibility = View.GONE
        }
    }

    /**
     * 自定义设置右侧特殊文字
     *
     * @param txt
     * @param textColorResId null时不设置颜色
     */
    private fun updateRightChildText(txt: CharSequence?, @ColorRes textColorResId: Int?) {
        if (txt != null) {
            rightChildText.visibility = View.VISIBLE
            rightChildText.text = txt
            textColorResId?.let {
                rightChildText.setTextColor(ContextCompat.getColor(getContext(), it))
            }
        } else {
            rightChildText.visibility = View.GONE
        }
    }

    /**
     * 自定义设置右侧文字
     *
     * @param txt
     * @param textColorResId null时不设置颜色
     */
    fun updateRightText(txt: CharSequence?, @ColorRes textColorResId: Int?) {
        if (txt != null) {
            rightText.visibility = View.VISIBLE
            rightText.text = txt
            textColorResId?.let {
                rightText.setTextColor(ContextCompat.getColor(getContext(), it))
            }
        } else {
            rightText.visibility = View.GONE
        }
    }

    /**
     * 标题
     *
     * @param txt
     */
    fun setCenterTitle(txt: CharSequence?) {
        // Unlike the other text setters, null here clears the text but leaves the visibility
        // unchanged.
        if (txt != null) {
            centerTitle.visibility = View.VISIBLE
            centerTitle.text = txt
        } else {
            centerTitle.text = ""
        }
    }


    /**
     * 左侧按钮文字
     *
     * @param txt
     */
    fun setLeftTxt(txt: CharSequence?) {
        updateLeftText(txt, null)
    }

    /**
     * 右侧按钮图标
     *
     * @param drawableId
     */
    fun setRightIcon(drawableId: Int) {
        // The view is shown whenever an icon is set. No setter here hides it again.
        rightImage.visibility = View.VISIBLE
        rightImage.setImageResource(drawableId)
    }

    /**
     * 右侧按钮文字
     *
     * @param txt
     */
    fun setRightTxt(txt: CharSequence?) {
        updateRightText(txt, null)

    }

    /**
     * 右侧特殊按钮图标
     *
     * @param drawableId
     */
    fun setRightChildIcon(drawableId: Int) {
        rightChildImage.visibility = View.VISIBLE
        rightChildImage.setImageResource(drawableId)
    }

    /**
     * 右侧特殊按钮文字
     *
     * @param txt
     */
    fun setRightChildTxt(txt: CharSequence?) {
        updateRightChildText(txt, null)
    }

    /**
     * 左侧按钮图标
     *
     * @param drawableId
     */
    fun setLeftIcon(drawableId: Int) {
        leftImage.visibility = View.VISIBLE
        leftImage.setImageResource(drawableId)
    }

    /**
     * 自定义Toolbar背景
     */
    fun setToolBarBg(resId: Int) {
        // Sets the background on the inflated root rather than on the Toolbar itself.
        toolBarRoot.setBackgroundResource(resId)
    }

    /**
     * Public, so Kotlin callers can assign a lambda directly. onClick checks isInitialized, so a
     * listener that was never set makes the click do nothing instead of throwing.
     */
    lateinit var leftListener: (View) -> Unit

    lateinit var rightChildListener: (View) -> Unit

    lateinit var rightTextListener: (View) -> Unit

    lateinit var rightImageListener: (View) -> Unit

    /** The forms the activities call (Java method references and Kotlin lambdas alike). */
    fun setLeftListener(listener: OnClickListener) {
        // Wraps the OnClickListener in a lambda, so both Java and Kotlin listeners go through the
        // same lambda field.
        leftListener = { listener.onClick(it) }
    }

    fun setRightTextListener(listener: OnClickListener) {
        rightTextListener = { listener.onClick(it) }
    }

    fun setRightImageListener(listener: OnClickListener) {
        rightImageListener = { listener.onClick(it) }
    }

    fun setRightChildListener(listener: OnClickListener) {
        rightChildListener = { listener.onClick(it) }
    }

    /**
     * Dispatches by id. Because && binds tighter than ||, a part counts as showing content if its
     * text is visible and non-empty, or if its image is visible. For example, left text "" with
     * the left image GONE means no call, and the same text with the image VISIBLE calls
     * leftListener.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.left_part) {
            if (::leftListener.isInitialized) {
                if (leftText.visibility == View.VISIBLE && leftText.text.isNotEmpty() || leftImage.visibility == View.VISIBLE) {
                    leftListener.invoke(v)
                }
            }

        }else if (i == R.id.right_part_child) {
            if (::rightChildListener.isInitialized) {
                if (rightChildText.visibility == View.VISIBLE && rightChildText.text.isNotEmpty() || rightChildImage.visibility == View.VISIBLE) {
                    rightChildListener.invoke(v)
                }
            }

        }else if (i == R.id.right_text) {
            if (::rightTextListener.isInitialized) {
                // Only the text is checked here, because the right image has its own id and its
                // own branch.
                if (rightText.visibility == View.VISIBLE && rightText.text.isNotEmpty()) {
                    rightTextListener.invoke(v)
                }
            }

        }else if (i == R.id.right_image && ::rightImageListener.isInitialized) {
            if (rightImage.visibility == View.VISIBLE) {
                rightImageListener.invoke(v)
            }

        }
    }
}
