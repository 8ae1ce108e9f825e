/*
 * Callback contract for receiving ready BitmapTile objects and a release notice.
 */
package d.m.f.c.callback

import d.m.f.c.bitmap.BitmapTile

interface DrawCallback {
    fun onBitmapReady(tile: BitmapTile)
    fun onRelease()
}
