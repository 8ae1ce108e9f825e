/*
 * Abstract binding for the drawer catalog layout. It keeps the image view, the chapter
 * RecyclerView and three text views found at inflation, plus the presenter variable. The concrete
 * subclass sets that variable and its click handler reads it. Only the image view's listener
 * depends on the presenter; the other views are exposed for code outside the binding to fill.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.config.base.Presenter;

public abstract class ReadingDrawerCatalogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView catalogRecyclerView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView sortChapterTextView;

    @NonNull
    public final TextView totalChapterTextView;


    @Bindable
    public Presenter mPresenter;


    /**
     * Each view is stored exactly as passed; the subclass decides which slot of its bindings array
     * goes to which parameter.
     */
    public ReadingDrawerCatalogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, RecyclerView catalogRecyclerView, TextView contentTextView, TextView sortChapterTextView, TextView totalChapterTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.catalogRecyclerView = catalogRecyclerView;
        this.contentTextView = contentTextView;
        this.sortChapterTextView = sortChapterTextView;
        this.totalChapterTextView = totalChapterTextView;
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
