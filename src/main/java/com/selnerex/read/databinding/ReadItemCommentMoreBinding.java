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

/**
 * Base binding for a "more replies" row: one TextView plus presenter, item and page-style
 * variables.
 */
public abstract class ReadItemCommentMoreBinding extends ViewDataBinding {

    // variables
    @Bindable public ItemClickPresenter mPresenter;
    @Bindable public ReadCommentMoreItemBean mItem;
    @NonNull
    public final TextView moreText;
    @Bindable public PageStyle mStyle;


    public ReadItemCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = moreText;
    }
    /**
     * setStyle is the only abstract setter, so code holding this base type can set the style
     * directly.
     */
    public abstract void setStyle(@Nullable PageStyle Style);

    @Nullable
    public PageStyle getStyle() {
        return mStyle;
    }
}
