/*
 * BaseView is an empty marker; a presenter receives its view, typed by T, through attachView and
 * is told to let it go through detachView.
 */
package com.selnerex.panda.ui.readercore.basemvp.base.presenter

/**
 * MVP contract base: a view, and a presenter bound to one view type.
 */
interface BaseContract {
    interface BaseView

    interface BasePresenter<T : BaseView> {
        fun attachView(view: T)
        fun detachView()
    }
}
