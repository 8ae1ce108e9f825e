/*
 * Integer codes for which home bottom tab to hint, with -1 as the default.
 */
package com.selnerex.config.tool

class AppHomeTabHint {
    companion object{
        const val DEFAULT = -1
        const val HINT_BOOKCASE_TAB = 0//书架底部tab
        const val HINT_CHICKEN_TAB = 1//鱼钩界面底部tab
    }
}
