/*
 * Declares the web variant of the book-city layout, with a single WebView and a bindable view
 * model and presenter whose setters the subclass provides.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.book.viewmodel.BookCityWebViewModel;
import com.selnerex.config.base.Presenter;

/**
 * Unlike the module binding, this class keeps only the plain fields and has no m-prefixed copies
 * or getters.
 */
public abstract class BookFragmentBookCityWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @Bindable
    public BookCityWebViewModel viewModel;

    @Bindable
    public Presenter presenter;

    public BookFragmentBookCityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable BookCityWebViewModel viewModel);

    public abstract void setPresenter(@Nullable Presenter presenter);
}
