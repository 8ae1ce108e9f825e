package com.selnerex.panda.ui.readercore.text

/**
 * A text selection: offsets [mStart, mEnd) in the view's text and the selected text.
 */
data class SelectionInfo(var mStart: Int = 0, var mEnd: Int = 0, var mSelectionContent: CharSequence = "")
