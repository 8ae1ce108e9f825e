/*
 * Chapter entry for txt books that adds Long start and end positions to SimpleChapterBean.
 */
package com.selnerex.panda.ui.readercore.data

import com.tellefen.model.reader.SimpleChapterBean

class TxtChapterInfo : SimpleChapterBean() {
    var startPos: Long = 0

    var endPos: Long = 0

    override fun toString(): String {
        return "TxtChapterInfo(startPos=$startPos, endPos=$endPos,${super.toString()})"
    }
}
