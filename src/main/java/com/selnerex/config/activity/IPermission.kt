package com.selnerex.config.activity

/**
 * Callbacks for a permission request's three outcomes: canceled, denied, granted.
 */
interface IPermission {
    fun permissionCanceled(requestCode: Int)
    fun permissionDenied(requestCode: Int, deniedPermissions: MutableList<String>)
    fun permissionGranted()
}
