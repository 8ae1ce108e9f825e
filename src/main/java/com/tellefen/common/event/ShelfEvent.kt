/*
 * A plain event holder: code is fixed at creation and obj is set afterwards.
 */
package com.tellefen.common.event

/**
 * 书架事件（EventBus）：code 区分事件，obj 携带书籍 id 或书籍信息
 */
class ShelfEvent(val code: Int) {
    var obj: Any? = null
}
