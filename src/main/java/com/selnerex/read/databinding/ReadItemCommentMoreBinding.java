/*
 * Declares the views and bindable variables of a comment row with one text view: a click
 * presenter, a comment item bean and a page style. Subclasses fill them in and write them to
 * tvMoreReply.
 */
package com.selnerex.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.read.ReadCommentMoreItemBean;
import com.selnerex.config.adapter.ItemClickPresenter;
import com.selnerex.read.reader.PageStyle;

public abstract class ReadItemCommentMoreBinding extends ViewDataBinding {

    // variables
    @Bindable public ItemClickPresenter mPresenter;
    @Bindable public ReadCommentMoreItemBean mItem;
    @NonNull
    public final TextView tvMoreReply;
    @Bindable public PageStyle mPageStyle;


    /**
     * _localFieldCount tells the base class how many observable slots to keep for this layout.
     */
    public ReadItemCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMoreReply
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoreReply = tvMoreReply;
    }
    /**
     * setPageStyle is the only abstract setter, so code holding this base type can set the style
     * directly.
     */
    public abstract void setPageStyle(@Nullable PageStyle Style);

    @Nullable
    public PageStyle getPageStyle() {
        // Returns the style most recently stored by the subclass setter, or null if none was set.
        return mPageStyle;
    }
}
