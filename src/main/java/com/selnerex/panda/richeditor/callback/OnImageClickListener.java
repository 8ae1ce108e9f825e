/*
 * BlockImageSpan calls onClick with its image on a tap, and onDelClick when its span leaves the
 * text.
 */
package com.selnerex.panda.richeditor.callback;

import com.selnerex.panda.richeditor.model.MyImageVm;

/** Taps on an image block of the rich editor, and its removal from the text. */
public interface OnImageClickListener {
    void onClick(MyImageVm body);

    void onDelClick(String path, int inputPos);
}
