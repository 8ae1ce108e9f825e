/*
 * Matches a permission result to a known permission item and reports the outcome through a
 * listener. findItem scans items for an equal permission string. onRequestPermissionsResult checks
 * only the first permission and the first grant result. It calls onNotFound when that permission
 * is null or unmatched, and onGranted when it was granted.
 */
package permission

import android.content.pm.PackageManager

class PermissionChecker {
    private var items: Array<PermissionItem>? = null

    private var applyPermissionListener: PermissionListener? = null

    fun findItem(permission: String): PermissionItem? {
        // While items is still null, the lookup finds nothing.
        items?.forEach {
            if ( it.permission == permission)
                return it
        }
        return null
    }

    fun onRequestPermissionsResult(requestCode:Int, permissions:Array<out String?>, grantResults:IntArray?){
        // A null or empty result array ends the call with no callback.
        grantResults?:return
        if (grantResults.isEmpty()) return
        permissions[0]?.let { findItem(it) } ?: let {
            applyPermissionListener?.onNotFound()
            return
        }
        // A denial returns silently, and neither callback fires.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return
        }
        applyPermissionListener?.onGranted(requestCode)
        return
    }

    fun setOnApplyPermissionListener(onApplyPermissionListener: PermissionListener) {
        applyPermissionListener = onApplyPermissionListener
    }

    interface PermissionListener {
        fun onGranted(requestCode: Int)
        fun onNotFound()
    }

    class PermissionItem {
        var permission: String? = null
    }
}
