/*
 * Shows a membership purchase success dialog whose content depends on the membership type and the
 * login state. The layout is inflated once, at construction, and holds two groups of views: a
 * title with one close button, and a no-login group with a title, two texts and two buttons.
 * Callers should call setDialogViewData before show(), because that is where the colors, the
 * background and the visible group are chosen. The second no-login button only invokes
 * loginBtnClick, so the dialog stays open unless the callback closes it.
 */
package com.tellefen.common.comment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellefen.common.R
import com.tellefen.common.utils.UserUtils
import com.tellefen.common.utils.manager.MMKVUserManager

class UserVipChargeSuccessDialog(private val mContext: Context) {

    /**
     * Set by the caller. While it is null, the second no-login button does nothing.
     */
    var loginBtnClick: (() -> Unit)? = null

    private var mDialog: Dialog? = null

    var mView : View? = null
    var textView_dialogTitle: TextView? = null
    var imageView_dialogBg: ImageView? = null
    var textView_dialogBtn: TextView? = null
    private var textView_dialogNoLoginTitle: TextView? = null
    private var textView_dialogNoLoginContent1: TextView? = null
    private var textView_dialogNoLoginContent2: TextView? = null
    private var textView_dialogNoLoginBtn1: TextView? = null
    private var textView_dialogNoLoginBtn2: TextView? = null

    init{
        initView()
    }

    private fun initView(){
        mView = View.inflate(mContext, R.layout.user_vip_charge_success_dialog, null)
        mView?.apply {
            textView_dialogTitle = findViewById(R.id.textView_dialogTitle)
            imageView_dialogBg = findViewById(R.id.imageView_dialogBg)
            textView_dialogBtn = findViewById(R.id.textView_dialogBtn)

            textView_dialogNoLoginTitle = findViewById(R.id.textView_dialogNoLoginTitle)
            textView_dialogNoLoginContent1 = findViewById(R.id.textView_dialogNoLoginContent1)
            textView_dialogNoLoginContent2 = findViewById(R.id.textView_dialogNoLoginContent2)
            textView_dialogNoLoginBtn1 = findViewById(R.id.textView_dialogNoLoginBtn1)
            textView_dialogNoLoginBtn2 = findViewById(R.id.textView_dialogNoLoginBtn2)

            // cancel() here resolves to this class's method. A click can only arrive after show(),
            // by which time mDialog has been assigned below.
            textView_dialogBtn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cancel()
                }
            })
            mDialog = Dialog(mContext, R.style.dialogStyle)
            // Inside apply, this is the inflated root view.
            mDialog?.setContentView(this)
            mDialog?.setCanceledOnTouchOutside(true)
            textView_dialogNoLoginBtn1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    cancel()
                }
            })
            textView_dialogNoLoginBtn2?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    loginBtnClick?.invoke()
                }
            })
        }
    }

    fun cancel(){
        mDialog?.cancel()
    }

    /**
     * Both title views get the same title, so whichever group ends up visible shows it.
     */
    fun setDialogViewData(title: String?, type: Int) {
        textView_dialogTitle?.text = title
        textView_dialogNoLoginTitle?.text = title
        when (type) {
            // Type 0 changes only colors and images and leaves visibility as the layout or an
            // earlier call set it. Every other value takes the premium branch.
            0 -> {//plus会员
                textView_dialogTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F2101))
                imageView_dialogBg?.setImageResource(R.drawable.user_vip_plus_dialog_bg)
                textView_dialogBtn?.setBackgroundResource(R.drawable.user_plus_check60_btn)
            }
            else -> {
                imageView_dialogBg?.setImageResource(R.drawable.user_vip_premium_dialog_bg)
                textView_dialogTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ECC780))
                textView_dialogBtn?.setBackgroundResource(R.drawable.user_premium_check60_btn)
                // The no-login group replaces the normal one only when the user is not logged in
                // and noLoginCharge() is true. For example, type 1 while logged in shows the
                // normal title and button and hides all five no-login views.
                if (!UserUtils.isLogin() && MMKVUserManager.getInstance().noLoginCharge()){
                    textView_dialogTitle?.visibility = View.GONE
                    textView_dialogBtn?.visibility = View.GONE

                    textView_dialogNoLoginTitle?.visibility = View.VISIBLE
                    textView_dialogNoLoginContent1?.visibility = View.VISIBLE
                    textView_dialogNoLoginContent2?.visibility = View.VISIBLE
                    textView_dialogNoLoginBtn1?.visibility = View.VISIBLE
                    textView_dialogNoLoginBtn2?.visibility = View.VISIBLE
                }else{
                    textView_dialogTitle?.visibility = View.VISIBLE
                    textView_dialogBtn?.visibility = View.VISIBLE

                    textView_dialogNoLoginTitle?.visibility = View.GONE
                    textView_dialogNoLoginContent1?.visibility = View.GONE
                    textView_dialogNoLoginContent2?.visibility = View.GONE
                    textView_dialogNoLoginBtn1?.visibility = View.GONE
                    textView_dialogNoLoginBtn2?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the dialog as last configured, without changing any window layout parameters.
     */
    fun show(){
        mDialog?.show()
    }

}
