/*
 * Abstract binding that stores three text views and a LinearLayout passed to its constructor, plus
 * one bindable PageStyle; a subclass implements setPageStyle to restyle those views.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.read.reader.PageStyle;

public abstract class ReadDialogFragmentBookMoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookShelvesTime;
    @NonNull
    public final TextView dialogIntroductionContent;
    @NonNull
    public final TextView disclaimerTv;
    @NonNull
    public final LinearLayout linearLayout1;
    /**
     * Assigning mPageStyle directly skips setPageStyle, so no rebind follows, and getPageStyle
     * returns null until one of them has run.
     */
    @Bindable
    public PageStyle mPageStyle;

    public ReadDialogFragmentBookMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bookShelvesTime, TextView dialogIntroductionContent, TextView disclaimerTv, LinearLayout linearLayout1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookShelvesTime = bookShelvesTime;
        this.dialogIntroductionContent = dialogIntroductionContent;
        this.disclaimerTv = disclaimerTv;
        this.linearLayout1 = linearLayout1;
    }

    public abstract void setPageStyle(@Nullable PageStyle pageStyle);

    @Nullable
    public PageStyle getPageStyle() {
        return mPageStyle;
    }
}
