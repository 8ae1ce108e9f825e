/*
 * Holds the border view and two bindable variables, a bean and a click presenter, for the
 * bookshelf bottom item; a subclass constructor locates the border and passes it in.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.book.BookshelfBottomBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookshelfTabBottomBinding extends ViewDataBinding {
    @NonNull
    public final View viewBorder;

    /**
     * Plain public fields; whether setting them updates views depends on the subclass setters.
     */
    @Bindable
    public BookshelfBottomBean bean;
    @Bindable
    public ItemClickPresenter presenter;

    public BookItemBookshelfTabBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBorder = viewBorder;
    }
}
