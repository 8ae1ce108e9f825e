/*
 * Wraps a centered Dialog with two buttons for a log-out prompt. The layout, click wiring and
 * window attributes are set once at construction, and show and cancel only forward to the inner
 * dialog. Confirm reports rightBtnClick(2) to the view and then closes; cancel just closes.
 */
package com.selnerex.panda.ui.user.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.selnerex.panda.R
import com.selnerex.panda.view.HomeContract

class UserLoginOutDialog(private val mContext: Context, private val mView: HomeContract.BaseDialogTwoBtnView):
    View.OnClickListener {

    private var mDialog:Dialog? = null

    var textViewDialogLeftBtn: TextView? = null
    var textViewDialogRightBtn: TextView? = null

    init {
        initView()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        val parentView = View.inflate(mContext, R.layout.user_login_out_dialog, null)
        // The "left" field is bound to the confirm id and the "right" field to the cancel id.
        // onClick dispatches on view id, so these field names have no effect on behavior.
        textViewDialogLeftBtn = parentView?.findViewById(R.id.textView_dialogConfirm)
        textViewDialogRightBtn = parentView?.findViewById(R.id.textView_dialogCancel)
        textViewDialogLeftBtn?.apply {
            setOnClickListener(this@UserLoginOutDialog)
        }
        textViewDialogRightBtn?.apply {
            setOnClickListener(this@UserLoginOutDialog)
        }
        mDialog = Dialog(mContext,R.style.dialogStyle)
        mDialog?.setContentView(parentView)
        //点击外部可取消
        mDialog?.setCanceledOnTouchOutside(true)

        //设置对话框布局
        val window = mDialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        //设置显示位置
        lp?.gravity=Gravity.CENTER
        // The width comes from a fixed dimension resource, and the height wraps the content.
        lp?.width = mContext.resources.getDimensionPixelOffset(R.dimen.px_862)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        window?.attributes = lp
    }

    fun cancel(){
        mDialog?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView_dialogConfirm -> {
                // Passes the code 2 to the view before closing, so the view's handler runs while
                // the dialog is still showing.
                mView.rightBtnClick(2)
                cancel()
            }
            R.id.textView_dialogCancel -> {
                cancel()
            }
        }
    }

    fun show(){
        mDialog?.show()
    }

}
