/*
 * Both entry points run one AndPermission request, and its result goes to exactly one of the three
 * callbacks.
 */
package com.selnerex.config.tool

import android.Manifest
import android.content.Context
import com.yanzhenjie.permission.AndPermission

/**
 * Runtime permission requests: granted when all are given; denied with the request code and the
 * refused permissions; canceled when one is refused for good (only the settings screen can give it).
 */
object PermissionTool {

    fun requestFileStoragePermission(
        context: Context,
        granted: () -> Unit,
        denied: (Int, MutableList<String>) -> Unit,
        canceled: () -> Unit
    ) {
        // Storage requests always use request code 0, so denied receives 0.
        requestPermissionWithErrorHandle(
            context,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0, granted, denied, canceled
        )
    }

    fun requestPermissionWithErrorHandle(
        context: Context,
        permissions: Array<String>,
        requestCode: Int,
        granted: () -> Unit,
        denied: (Int, MutableList<String>) -> Unit,
        canceled: () -> Unit
    ) {
        // granted only learns that every permission was given, not which ones.
        AndPermission.with(context)
            .permission(*permissions)
            .onGranted { granted() }
            .onDenied {
                // If any refused permission was refused permanently, canceled runs instead of
                // denied; otherwise denied gets a mutable copy of the refused list.
                if (AndPermission.hasAlwaysDeniedPermission(context, it)) canceled()
                else denied(requestCode, it.toMutableList())
            }
            .start()
    }
}
