/*
 * Contract that a home screen offers its pages: the current tab key, edit mode, forwarding of back
 * presses, red-dot updates and the message bubble view.
 */
package com.selnerex.panda.ui.readercore.interfacebehavior;

import android.widget.TextView;

import com.selnerex.panda.ui.readercore.utils.RedPointCenter;

public interface IMainHomeInterface {

    int getCurTabKey();
    void setEditable(boolean isEditable);

    void setFragmentOnBackPressed(IFragmentOnBackPressed iFragmentOnBackPressed);

    void setRedPoint(RedPointCenter.RedPointEvent redPointEvent);

    TextView getMsgBubble();
}
