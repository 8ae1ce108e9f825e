/*
 * Builds a dialog from the user_pay_dialog layout when constructed, so show() can be called right
 * away. It shows the dialog pinned to the bottom of the screen at full width. One clickable view
 * only closes it, and the other two each close it and then report the choice to the
 * HomeContract.UserSexView callback.
 */
package com.selnerex.panda.ui.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.selnerex.panda.R
import com.selnerex.panda.view.HomeContract

class UserPayDialog(
    private val mContext: Context,
    private val mView: HomeContract.UserSexView
) : View.OnClickListener {

    var mDialog: Dialog? = null //实例Dialog
    init {
        initView()
    }
    fun isShow() : Boolean {
        // The dialog is created during init, so this throws only if the public mDialog field has
        // been set to null.
        return mDialog?.isShowing!!
    }

    fun cancel() {
        mDialog?.cancel()
    }

    fun show() {
        // The window attributes are changed after show(), so the width and gravity apply to the
        // dialog now on screen.
        mDialog?.show()
        val window = mDialog?.window
        if (window != null) {
            //去除窗口内边距，底部全宽显示
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
    }

    fun initView() {
        var view  = View.inflate(mContext, R.layout.user_pay_dialog, null)
        view?.findViewById<ImageView>(R.id.textView_crashType)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.textView_zfbBtn)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.textView_wxBtn)?.setOnClickListener(this)


        mDialog = Dialog(mContext, R.style.dialogStyle)
        mDialog?.setContentView(view)
        mDialog?.setCanceledOnTouchOutside(true)
    }


    /**
     * Each branch cancels before calling back, so the callback runs with the dialog already
     * closed; any other id does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.textView_crashType->{
                cancel()
            }
            R.id.textView_zfbBtn->{
                cancel()
                mView.checkMale()
            }
            R.id.textView_wxBtn->{
                cancel()
                mView.checkFemale()
            }
        }
    }

}
