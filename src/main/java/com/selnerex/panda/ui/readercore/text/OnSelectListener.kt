/*
 * Receives the newly highlighted text when a selection is made.
 */
package com.selnerex.panda.ui.readercore.text

interface OnSelectListener {
    fun onTextSelected(text: CharSequence)
}
