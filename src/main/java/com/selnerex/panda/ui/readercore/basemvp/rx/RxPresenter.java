/*
 * A minimal MVP presenter base that holds one view and a CompositeDisposable created on first use.
 * detachView clears the view and disposes the composite. The composite is not recreated, so RxJava
 * disposes any disposable added afterwards at once.
 */
package com.selnerex.panda.ui.readercore.basemvp.rx;

import com.selnerex.panda.ui.readercore.basemvp.base.presenter.BaseContract;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    public CompositeDisposable mDisposable;
    public T mView;

    public void addDisposable(Disposable subscription) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(subscription);
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    public void unSubscribe() {
        // Null only when nothing was ever added.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void attachView(T view) {
        mView = view;
    }
}
