/*
 * A single-method callback that passes one Boolean result back to its caller.
 */
package app.common.callback

interface DataCallback {
    fun setData(data: Boolean)
}
