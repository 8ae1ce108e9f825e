/*
 * Asks the user for the READ_PHONE_STATE permission through a non-cancelable dialog and reports
 * the outcome through onGranted or onDenied. checkReadPhoneStatePermission is the entry point. It
 * answers at once when the permission is already accepted. Otherwise it shows the dialog and
 * registers this object as an observer of the activity lifecycle. The confirm button either
 * requests the permission at runtime or opens the app's settings page. On resume, a now-granted
 * permission dismisses the dialog, and the dismiss listener unregisters the observer and picks the
 * callback from the permission state at that moment.
 */
package com.selnerex.panda.ui.readercore.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.utils.PermissionHelper
import com.yanzhenjie.permission.AndPermission
import lib.ui.dialog.common.core.base.view.popup.wrapper.DialogWrapper

class ReadPhoneStateDialogUtil @JvmOverloads constructor(
        val activity: FragmentActivity,
        var onGranted: (() -> Unit)? = null,
        var onDenied: (() -> Unit)? = null,
        var content: String = "")
    : LifecycleObserver {

    /**
     * Holds the dialog built by the last check, so that a second call while it is still showing
     * does not stack another one.
     */
    private var dialogWrapper: DialogWrapper? = null

    /**
     * Only runs while registered, which is from showing the dialog until its dismissal, so it
     * covers returning from the settings page.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (!this.showDialog()) {
            if (dialogWrapper?.isShowing() == true) {
                dialogWrapper?.dismiss()
            }
        }
    }

    /**
     * Returns true once the settings screen was launched and false if launching threw, for example
     * when no activity handles the intent.
     */
    internal fun openApplicationSettings(): Boolean {
        return try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // request code for the app settings screen
            activity.startActivityForResult(intent, 291)
            true
        } catch (e: Throwable) {
            LogUtils.loge("e")
            false
        }

    }

    /**
     * True means the permission is still missing, so the dialog is needed.
     */
    private fun showDialog(): Boolean {
        return !PermissionHelper.isAcceptReadPhoneState()
    }


    /**
     * Returns true only when the permission is already granted. False means the dialog is showing
     * and the result arrives later through the callbacks.
     */
    fun checkReadPhoneStatePermission(): Boolean {
        if (content.isEmpty()) {
            content = activity.getString(R.string.unauthorized_device_information_text)
        }
        if (!showDialog()) {
            onGranted?.invoke()
            return true
        }
        if (dialogWrapper?.isShowing() != true) {
            // Registered before showing so onResume can close the dialog after a grant made in
            // settings; it is removed again at 74.
            activity.lifecycle.addObserver(this)
            dialogWrapper = DialogWrapper(activity)
                    .setLayout(R.layout.readercore_dialog_common_layout)
                    .setText(R.id.dialog_content, content)
                    .setText(R.id.dialog_sure, activity.getString(R.string.main_go_permission_txt))
                    .setCancelable(false)
                    // once the dialog is gone, report the current permission state
                    .setOnDismissListener {
                        activity.lifecycle.removeObserver(this)
                        // The callback follows the real permission state, not which control closed
                        // the dialog, so closing after a grant still reports onGranted.
                        if (showDialog()) {
                            onDenied?.invoke()
                        } else {
                            onGranted?.invoke()
                        }
                    }
                    .setCloseViewIds(R.id.dialog_cancel, R.id.close)
                    .setOnViewClickListener(R.id.dialog_sure) { _, _ ->
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                        Manifest.permission.READ_PHONE_STATE)) {
                            // The runtime prompt is used only when the system says a rationale
                            // should be shown; in every other case the user is sent to settings.
                            AndPermission.with(activity)
                                    .permission(Manifest.permission.READ_PHONE_STATE)
                                    .onGranted {
                                        LogUtils.logd("权限获取成功")
                                        // Dismissing fires the dismiss listener, which then finds
                                        // the permission granted and calls onGranted.
                                        dialogWrapper?.dismiss()
                                    }
                                    .onDenied {
                                        // On denial the dialog stays open, so the user can retry
                                        // or close it.
                                        LogUtils.logd("权限获取失败 $it")
                                    }
                                    .start()
                        } else {
                            openApplicationSettings()
                        }
                    }
            dialogWrapper?.show()
        }
        return false
    }

}
