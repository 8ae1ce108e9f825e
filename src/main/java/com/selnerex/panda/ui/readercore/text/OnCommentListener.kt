/*
 * Receives the selection the user chose to comment on.
 */
package com.selnerex.panda.ui.readercore.text

interface OnCommentListener {
    fun onComment(selectText: SelectionInfo)
}
