/*
 * Declares a single-image gallery cell with a book list bean and a click presenter as bindable
 * variables. The constructor stores the ImageView it receives after passing the component, the
 * root and the field count to ViewDataBinding.
 */
package com.tellefen.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tellefen.model.bookstore.BookStoreBookListBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class ReaderItemBookStoreGalleryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    public BookStoreBookListBean mBookListBean;
    @Bindable
    public ItemClickPresenter mPresenter;

    public ReaderItemBookStoreGalleryItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
