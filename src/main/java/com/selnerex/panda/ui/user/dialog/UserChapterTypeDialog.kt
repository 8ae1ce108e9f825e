/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user picks one of two
 * chapter types, reported as 0 or 1 through GetChapterTypeClick. The constructor sets the layout
 * and the window placement. onCreate then finds the views, preselects an option from the optional
 * chapterType argument and attaches the click listeners, in that order, because the listeners use
 * the fields that initView fills. isMainBody holds the current choice and is copied into the
 * selected state of the two text views. Only the confirm button passes the choice on, and it then
 * dismisses the dialog.
 */
package com.selnerex.panda.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.selnerex.panda.R
import android.view.WindowManager

class UserChapterTypeDialog(mContext: Context, private val chapterType: Int? = null) : Dialog(mContext, R.style.dialogStyle) {
    private var textViewChapterMainBody: TextView? = null
    private var textViewChapterPersonalDesign: TextView? = null
    private var textViewChapterTypeConfirm: TextView? = null
    /**
     * Starts at 0 and is overwritten only when chapterType is non-null, so a null argument
     * preselects the main-body option.
     */
    private var mChapterType = 0
    var isMainBody = false // true:正文；false:个人设定
    /**
     * Set by the caller before confirm is tapped; while it is null, confirm only dismisses the
     * dialog.
     */
    var getChapterTypeClickInterface: GetChapterTypeClick? = null

    init {
        setContentView(R.layout.user_chapter_type_dialog)
        setCanceledOnTouchOutside(true)
        val window = window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        // Assigning the attributes back to the window applies the width and gravity changes.
        window?.attributes = params
    }

    private fun initView() {
        textViewChapterMainBody = findViewById(R.id.textView_chapter_main_body)
        textViewChapterPersonalDesign = findViewById(R.id.textView_chapter_personal_design)
        textViewChapterTypeConfirm = findViewById(R.id.tv_chapter_type_confirm)
    }

    private fun initData() {
        this.chapterType?.let { mChapterType = it }
        // Any non-zero value, for example 2 or -1, selects the second option, so confirm would
        // report 1 rather than the value passed in.
        if (mChapterType == 0) {
            isMainBody = true
            findViewById<TextView?>(R.id.textView_chapter_main_body)?.isSelected = true
            findViewById<TextView?>(R.id.textView_chapter_personal_design)?.isSelected = false
        } else {
            isMainBody = false
            findViewById<TextView?>(R.id.textView_chapter_main_body)?.isSelected = false
            findViewById<TextView?>(R.id.textView_chapter_personal_design)?.isSelected = true
        }
    }

    private fun initClickListener() {
        textViewChapterMainBody?.setOnClickListener {
            Tracker.onClick(it)
            setMainBodyJudge(true, false)
        }
        textViewChapterPersonalDesign?.setOnClickListener {
            Tracker.onClick(it)
            setMainBodyJudge(false, true)
        }
        textViewChapterTypeConfirm?.setOnClickListener {
            Tracker.onClick(it)
            // Turns isMainBody back into the int code: true gives 0 and false gives 1, the same
            // codes initData reads.
            getChapterTypeClickInterface?.let { it.getType(if (isMainBody) 0 else 1) }
            dismiss()
        }
    }

    /**
     * The listeners always pass the two flags as opposites, so exactly one option is shown as
     * selected.
     */
    private fun setMainBodyJudge(mainBodyJudge: Boolean, mainBodyFalseJudge: Boolean) {
        isMainBody = mainBodyJudge
        textViewChapterMainBody?.isSelected = mainBodyJudge
        textViewChapterPersonalDesign?.isSelected = mainBodyFalseJudge
    }

    /**
     * Hides the soft keyboard when any TextView, EditText included, holds focus, then closes the
     * dialog.
     */
    override fun dismiss() {
        val focusView = currentFocus
        if (focusView is TextView) {
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initClickListener()
    }

    interface GetChapterTypeClick {
        fun getType(chapterType: Int)
    }
}
