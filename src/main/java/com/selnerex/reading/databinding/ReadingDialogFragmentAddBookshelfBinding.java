/*
 * Declares the views and bindable variables of the add-to-bookshelf dialog binding: five views
 * handed in by the subclass constructor, plus the view model and presenter fields. The setters are
 * abstract so that the implementing class can mark its dirty bits and request a rebind, while the
 * getters only return the current fields.
 */
package com.selnerex.reading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selnerex.config.base.Presenter;
import com.selnerex.reading.viewmodel.AddBookshelfDialogViewModel;

public abstract class ReadingDialogFragmentAddBookshelfBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public AddBookshelfDialogViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which sizes its observer slots from
     * it; the implementing class passes 1, for the coverUrl LiveData.
     */
    public ReadingDialogFragmentAddBookshelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmText
        , TextView cancelText
        , ImageView coverImage
        , ImageView closeIcon
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.coverImage = coverImage;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AddBookshelfDialogViewModel ViewModel);

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public AddBookshelfDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
