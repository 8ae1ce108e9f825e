/*
 * Declares what the book-city categories item binding exposes: a RecyclerView for the category
 * list plus two bindable variables, the click presenter and the BookCityCategoryBean. The Impl
 * subclass supplies the RecyclerView from the inflated layout.
 */
package com.selnerex.book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellefen.model.recommend.BookCityCategoryBean;
import com.selnerex.config.adapter.ItemClickPresenter;

public abstract class BookItemBookCityCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoriesList;
    @Bindable
    public ItemClickPresenter mPresenter;
    @Bindable
    public BookCityCategoryBean mCategory;

    public BookItemBookCityCategoriesBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , RecyclerView categoriesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesList = categoriesList;
    }
}
