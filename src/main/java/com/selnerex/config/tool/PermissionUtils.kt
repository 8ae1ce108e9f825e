/*
 * Built through permission(), configured with callback and started by request(). isGranted checks
 * the same kind of expanded list without asking the user.
 */
package com.selnerex.config.tool

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.yanzhenjie.permission.AndPermission

/**
 * Builder-style runtime permission request; a permission group name stands for the group's
 * permissions.
 */
class PermissionUtils private constructor(vararg permissions: String) {

    /**
     * Expanded once, at construction: (STORAGE group, CAMERA) becomes READ, WRITE, CAMERA, and
     * duplicates are kept.
     */
    private val permissions: Array<String> = expand(permissions)
    private var callback: SimpleCallback? = null

    fun callback(callback: SimpleCallback): PermissionUtils {
        this.callback = callback
        return this
    }

    fun request() {
        // With no callback set, the result of the request is dropped.
        AndPermission.with(ActivityMgr.getContext())
            .permission(*permissions)
            .onGranted { callback?.onGranted() }
            .onDenied { callback?.onDenied() }
            .start()
    }

    interface SimpleCallback {
        fun onGranted()

        fun onDenied()
    }

    companion object {

        @JvmStatic
        fun permission(vararg permissions: String): PermissionUtils = PermissionUtils(*permissions)

        /** Whether every permission (and every permission of each group) is granted. */
        @JvmStatic
        fun isGranted(vararg permissions: String): Boolean = expand(permissions).all {
            // all() over an empty list is true, so a call with no arguments counts as granted.
            ContextCompat.checkSelfPermission(ActivityMgr.getContext(), it) == PackageManager.PERMISSION_GRANTED
        }

        private fun expand(permissions: Array<out String>): Array<String> = permissions.flatMap {
            // Only the storage group is expanded; any other group name passes through unchanged
            // and is checked as if it were a permission.
            if (it == Manifest.permission_group.STORAGE) {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                listOf(it)
            }
        }.toTypedArray()
    }
}
