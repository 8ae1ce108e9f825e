/*
 * Shows a sign-in reward popup using a UserAddUserSignBean passed in at construction. onCreateView
 * inflates the layout and fills the reward and day-count texts. setUiBeforShow later connects the
 * close icon to the DialogListener. The close icon does not dismiss the dialog itself; it only
 * calls the listener's close(). The listener must therefore be set through setDialogListener
 * before the icon is tapped.
 */
package com.selnerex.panda.ui.libraries.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.tellefen.model.libraries.signin.UserAddUserSignBean
import com.selnerex.panda.R
import com.selnerex.panda.ui.main.dialog.BaseDialog
import com.selnerex.panda.ui.main.dialog.DoubleSelectAnimation
import com.selnerex.panda.ui.main.dialog.ViewFindUtils

/**
 * 用户签到奖励
 */
class AddUserSignDialog(
    context: Context,
    private val userAddUserSignBean: UserAddUserSignBean
) : BaseDialog<AddUserSignDialog>(context) {
    private var dialogListener: DialogListener? = null
    private var dialogClose: ImageView? = null
    private var continuousSign: TextView? = null
    private var tvReceiveCoins: TextView? = null

    fun setDialogListener(dialogListener: DialogListener?) {
        this.dialogListener = dialogListener
    }

    override fun onCreateView(): View {
        showAnim(DoubleSelectAnimation())
        setCancelable(false)
        val inflate: View =
            View.inflate(mContext, R.layout.libraries_addusersign_dialog, null)
        dialogClose = ViewFindUtils.find(inflate, R.id.dialog_close)
        continuousSign = ViewFindUtils.find(inflate, R.id.continuous_sign)
        tvReceiveCoins = ViewFindUtils.find(inflate, R.id.tv_receive_coins)
        if (tvReceiveCoins != null) {
            // The reward is prefixed with a plus sign, so a rewardNum of 50 shows "+50".
            tvReceiveCoins!!.text = "+" + userAddUserSignBean.rewardNum
        }
        if (continuousSign != null) {
            continuousSign!!.text = userAddUserSignBean.signDayNum.toString()
        }
        return inflate
    }

    /**
     * dialogClose is assigned only in onCreateView, so this wiring depends on onCreateView having
     * already run. Otherwise the null check skips it.
     */
    override fun setUiBeforShow() {
        if (dialogClose != null) {
            dialogClose!!.setOnClickListener { view ->
                Tracker.onClick(view)
                // A tap with no listener set throws here because of the !!.
                dialogListener!!.close()
            }
        }
    }

    interface DialogListener {
        fun close()
    }

    companion object {
        private const val TAG = "MakeMoneyTaskDialog"
    }
}
