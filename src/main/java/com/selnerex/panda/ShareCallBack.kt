/*
 * Shows a ShareBottomDialog for the given bean with mode 2 and keeps it in a field so the dialog's
 * callbacks can release it. Success cancels and drops the dialog, an error shows a short toast,
 * and bookOther passes its flag to the caller's setting lambda.
 */
package com.selnerex.panda

import android.content.Context

import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.ShareInterface
import com.tellefen.model.libraries.bookdetails.ShareBean
import com.selnerex.panda.ui.main.dialog.ShareBottomDialog
import com.selnerex.panda.view.HomeContract

class ShareCallBack : ShareInterface{
    /**
     * Each call to show replaces this reference.
     */
    var shareBottomDialogFragment: ShareBottomDialog? = null
    override fun show(mContext: Context, bean: ShareBean?, setting: ((flag: Int)->Unit)) {
        shareBottomDialogFragment = ShareBottomDialog(mContext, object : HomeContract.DetailsShareView {
            override fun shareSuccess(msg: String) {
                shareBottomDialogFragment?.cancel()
                shareBottomDialogFragment = null
            }

            override fun shareError(message: String) {
                ToastUtils.showShort(message)
            }

            override fun bookOther(flag: Int) {
                setting(flag)
                // Only the reference is dropped here; unlike shareSuccess, cancel is not called.
                shareBottomDialogFragment = null
            }
        }, bean, 2)
        shareBottomDialogFragment?.show()
    }
}
