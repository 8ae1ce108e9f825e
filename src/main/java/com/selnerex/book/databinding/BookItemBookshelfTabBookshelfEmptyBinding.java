/*
 * Declares the view references and bindable variables for an empty-bookshelf item: an icon, a text
 * and a tap area, plus a presenter and a BookshelfEmptyBean field. The constructor stores the
 * three views after passing the root and observed-field count to ViewDataBinding, and leaves the
 * variables unset for a subclass to assign and bind.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.tellefen.model.book.BookshelfEmptyBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookshelfTabBookshelfEmptyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView emptyIcon;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.view.View emptyArea;
    @Bindable
    public ItemClickPresenter mPresenter;

    @Bindable
    public BookshelfEmptyBean bookshelfEmpty;

    public BookItemBookshelfTabBookshelfEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emptyIcon
        , android.widget.TextView emptyText
        , android.view.View emptyArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.emptyArea = emptyArea;
    }
}
