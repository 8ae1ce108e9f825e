/*
 * Declares three methods for touch handling and interception; holds no state.
 */
package app.reader.page

interface GestureHandler {

    fun center()

    fun onTouch():Boolean

    fun shouldIntercept():Boolean
}
