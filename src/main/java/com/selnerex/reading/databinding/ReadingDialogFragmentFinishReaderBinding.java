/*
 * Holds the four views of the finish-reader dialog, handed in through the constructor, along with
 * the bindable viewModel and presenter fields. The setters are abstract, so updating the fields
 * and scheduling a rebind is left to the implementing class. The getters return the fields as they
 * stand.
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
import com.selnerex.reading.viewmodel.FinishReaderDialogViewModel;

public abstract class ReadingDialogFragmentFinishReaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView messageText;
    // variables
    @Bindable
    public FinishReaderDialogViewModel viewModel;
    @Bindable
    public Presenter presenter;

    public ReadingDialogFragmentFinishReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , TextView confirmText
        , ImageView coverImage
        , TextView messageText
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.coverImage = coverImage;
        this.messageText = messageText;
    }

    /**
     * The variable fields have no m prefix, so an implementing setter assigns viewModel and
     * presenter directly.
     */
    public abstract void setViewModel(@Nullable FinishReaderDialogViewModel ViewModel);

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public FinishReaderDialogViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return presenter;
    }
}
