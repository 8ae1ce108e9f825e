/*
 * Checks the fragment and then each parent in turn, and also requires isResumed. A null fragment
 * returns false.
 */
package com.tellefen.common.utils

import androidx.fragment.app.Fragment

object FragmentUtils {

    /**
     * 页面是否正被用户看到：已添加、未隐藏、用户可见，且所有父 Fragment 同样可见
     */
    @JvmStatic
    fun isFragmentVisible(fragment: Fragment?): Boolean {
        var f = fragment
        while (f != null) {
            if (!f.isAdded || f.isHidden || !f.userVisibleHint || !f.isResumed) return false
            f = f.parentFragment
        }
        return fragment != null
    }
}
