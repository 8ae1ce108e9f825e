/*
 * Base presenter that holds the attached view and collects Rx subscriptions in one
 * CompositeDisposable, so detaching drops the view and disposes all of them together.
 */
package com.selnerex.panda.util

import com.selnerex.panda.ui.readercore.basemvp.base.presenter.BaseContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxPresenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {

    var mView: T? = null
    var mDisposable: CompositeDisposable? = null

    fun addDisposable(disposable: Disposable?) {
        if (mDisposable == null) {
            mDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            mDisposable!!.add(disposable)
        }
    }

    override fun detachView() {
        this.mView = null
        unSubscribe()
    }

    /**
     * The composite is disposed but not reset to null, so later addDisposable calls dispose each
     * new subscription immediately.
     */
    fun unSubscribe() {

        if (mDisposable != null) {  //保证activity结束时取消所有正在执行的订阅
            mDisposable!!.dispose()
        }
    }

    override fun attachView(view: T) {
        mView = view
    }
}
