/*
 * Declares the chapter list item binding: the five bindable variables the implementation reads
 * when filling the row, and the root ConstraintLayout taken from binding slot 0. Subclasses supply
 * the setters, which must mark the matching dirty bits. The getters simply return the stored
 * fields, which are null until set.
 */
package com.selnerex.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReadItemChapterBinding extends ViewDataBinding {

    /**
     * Assigned through setChapter under the BR.item variable id, not under a chapter id.
     */
    @Bindable
    public com.tellefen.model.read.ChapterBean mChapter;

    @Bindable
    public com.selnerex.read.viewmodel.ReadCoreViewModel mViewModel;

    @Bindable
    public com.selnerex.config.adapter.ItemClickPresenter mPresenter;

    @Bindable
    public com.selnerex.config.global.bean.AccountBean mAccount;

    @Bindable
    public com.selnerex.read.sundry.ReaderConfigBean mReaderConfig;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * _localFieldCount sizes the observer slot table that updateRegistration uses; the
     * implementation passes 5.
     */
    public ReadItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable com.selnerex.read.viewmodel.ReadCoreViewModel ViewModel);

    public abstract void setAccount(@Nullable com.selnerex.config.global.bean.AccountBean Account);

    public abstract void setReaderConfig(@Nullable com.selnerex.read.sundry.ReaderConfigBean ReaderConfig);

    @Nullable
    public com.selnerex.read.viewmodel.ReadCoreViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.selnerex.config.global.bean.AccountBean getAccount() {
        return mAccount;
    }

    @Nullable
    public com.selnerex.read.sundry.ReaderConfigBean getReaderConfig() {
        return mReaderConfig;
    }

}
