/*
 * Sends storage or named permission requests through PermissionTool and reduces the outcome to two
 * hooks. Success is reported through requestFilePermissionSuccess(type) and every failure through
 * requestFilePermissionFailed(). The requestType given is kept in a field, returned to the success
 * hook and added to codeDefault to form request codes. With requestInstalls set on Android O or
 * later, a storage grant without install permission first opens the unknown-apps settings screen.
 */
package com.selnerex.config.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.selnerex.config.tool.DeviceTool
import com.selnerex.config.tool.PermissionTool

abstract class BasePermissionActivity : BaseActivity() {
    private var requestType: Int = 0
    private val codeDefault: Int = 1000
    //请求储存权限后，再请求安装权限
    var requestInstalls = false


    open fun requestFilePermissionFailed() {}
    open fun requestFilePermissionSuccess(type: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, requestType 2 gives code 1002, and a returning 1002 calls
        // requestFilePermissionSuccess(2); resultCode and data are not checked.
        if (requestCode == codeDefault + requestType) {
            requestFilePermissionSuccess(requestCode - codeDefault)
        }
    }

    open fun requestFileStoragePermission(requestType: Int = 0) {
        // Stored because the callbacks below read this.requestType after the request finishes.
        this.requestType = requestType
        PermissionTool.requestFileStoragePermission(mContext, {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && requestInstalls) {
                if (!packageManager.canRequestPackageInstalls()) {
                    // On MIUI the intent carries no package Uri, so the settings screen is not
                    // scoped to this app.
                    val intent = if (DeviceTool.isMiui()) {
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    } else {
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:$packageName")
                        )
                    }
                    startActivityForResult(intent, codeDefault + this.requestType)
                } else {
                    requestFilePermissionSuccess(this.requestType)
                }
            } else {
                requestFilePermissionSuccess(this.requestType)
            }
        }, { _, _ ->
            requestFilePermissionFailed()
        }, {
            requestFilePermissionFailed()
        })
    }

    open fun requestPermissionWithErrorHandle(needPermission: Array<String>, requestType: Int = 0) {
        this.requestType = requestType
        // Uses the same codeDefault plus requestType code as the install-settings path.
        PermissionTool.requestPermissionWithErrorHandle(mContext, needPermission, codeDefault + this.requestType, {
            requestFilePermissionSuccess(this.requestType)
        }, { _, _ ->
            requestFilePermissionFailed()
        }, {
            requestFilePermissionFailed()
        })
    }
}
