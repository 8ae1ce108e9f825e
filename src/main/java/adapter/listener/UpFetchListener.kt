/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package adapter.listener

/**
 * Asked for earlier items when the list is scrolled near its top.
 */
fun interface UpFetchListener {
    fun onUpFetch()
}
