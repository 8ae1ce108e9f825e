/*
 * Declares the two views and the bindable view model and presenter for the reading-record dialog
 * layout. A subclass supplies setViewModel and setPresenter, and the getters here return whatever
 * those setters last stored.
 */
package com.selnerex.book.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.book.viewmodel.ReadRecordDialogViewModel;
import com.selnerex.config.base.Presenter;

public abstract class BookDialogFragmentReadRecordBinding extends ViewDataBinding {

    // Field Variables
    @NonNull
    public final RecyclerView rvRecordList;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    public ReadRecordDialogViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    public BookDialogFragmentReadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecordList
        , TextView tvTitle
    ) {
        // rvRecordList and tvTitle arrive in the order the subclass casts them from its bindings
        // array.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecordList = rvRecordList;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable ReadRecordDialogViewModel ViewModel);

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public ReadRecordDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
}
