/*
 * Holds a response with a code, a message and a nested source carrying login flags, state and user
 * id.
 */
package com.selnerex.panda.ui.user.flash

class FlashBean {
    var code = 0
    var message: String? = null
    var source: SourceBean? = null

    class SourceBean {
        var isFirstLogin = 0
        var isLogin = 0
        var message: String? = null
        var state = 0
        var userId: String? = null
    }
}
