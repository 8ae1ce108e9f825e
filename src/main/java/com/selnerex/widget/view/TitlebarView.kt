/*
 * A title bar built by inflating titlebar_layout into itself and keeping its views for the setters
 * and for callers that reach the exposed containers. Every constructor runs initViews, so these
 * views are set before any setter is used. A tap on the left area or on the close view finishes
 * the hosting Activity.
 */
package com.selnerex.widget.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.selnerex.widget.R

class TitlebarView : LinearLayout, View.OnClickListener {

    var back: TextView? = null
        private set
    var leftClose: TextView? = null
        private set
    private var mainTitle: TextView? = null
    private var subTitle: TextView? = null
    var rightContainer: FrameLayout? = null
        private set
    var leftContainer: FrameLayout? = null
        private set
    var middleContainer: LinearLayout? = null
        private set
    var rootContainer: FrameLayout? = null
        private set
    var leftBack: TextView? = null
        private set

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * The context must be an Activity; any other context makes this cast throw.
     */
    fun finishActivity() {
        (context as Activity).finish()
    }

    fun initViews() {
        // With attachToRoot set to true, the layout's views become children of this bar.
        LayoutInflater.from(context).inflate(R.layout.titlebar_layout, this, true)
        back = findViewById(R.id.back_title)
        leftClose = findViewById(R.id.left_close)
        mainTitle = findViewById(R.id.main_title)
        subTitle = findViewById(R.id.sub_title)
        rightContainer = findViewById(R.id.right)
        leftContainer = findViewById(R.id.left)
        middleContainer = findViewById(R.id.middle)
        rootContainer = findViewById(R.id.title_root)
        // This looks up the same id as back, so leftBack and back point to one TextView.
        leftBack = findViewById(R.id.back_title)
        // The listener sits on the whole left container, so a tap anywhere in it finishes the
        // Activity.
        findViewById<View>(R.id.left).setOnClickListener(this)
        findViewById<View>(R.id.left_close).setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.left, R.id.left_close -> finishActivity()
            else -> {}
        }
    }

    fun setBgColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setLeftText(leftText: CharSequence?) {
        back!!.text = leftText
    }

    fun setSubTitle(title: CharSequence?) {
        subTitle!!.text = title
    }

    fun setTitle(title: CharSequence?) {
        // A null or empty title is ignored and the previous title stays, unlike setSubTitle and
        // setLeftText, which accept null.
        if (!TextUtils.isEmpty(title)) {
            mainTitle!!.text = title
        }
    }
}
