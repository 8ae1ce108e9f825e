/*
 * Holds the reader's text, paging, brightness, auto-read and cache settings as plain mutable
 * properties with default values. It extends BaseObservable, but none of the shown setters sends a
 * change notification.
 */
package com.selnerex.read.reader.config

import androidx.databinding.BaseObservable
import app.reader.settings.PageTurnMode as PageAnimType
import app.reader.settings.ScaleLevel
import app.reader.settings.ShadowLevel
import app.reader.settings.TurnSpeed
import com.selnerex.read.reader.PageStyle
import java.io.Serializable

class ReaderConfig : BaseObservable(), Serializable {
    var keepScreenOn: Boolean = false

    var autoRead = false

    val defaultTextSpaceLevel = ScaleLevel.LEVEL3
    val defaultLineSpaceLevel = ShadowLevel.LEVEL3
    val defaultPageAnim = PageAnimType.SIMULATION

    var textSize = 18

    var textSpace = defaultTextSpaceLevel

    var lineSpace = defaultLineSpaceLevel


    var pageAnim: PageAnimType = defaultPageAnim

    var pageStyle = PageStyle(0xfffadee1.toInt())
        set(value) {
            // The old style is released before it is replaced. Assigning the same instance again
            // releases that instance too.
            field.release()
            field = value
        }

    var brightness = 100

    var autoScrollSpeed: TurnSpeed = TurnSpeed.MIDDLE

    //翻页动画时长（毫秒）
    var animDuration = 400

    var chapterCacheSize = 2

    var pageCacheSize = 3

    var recommendPageEnabled = true


    companion object
}
