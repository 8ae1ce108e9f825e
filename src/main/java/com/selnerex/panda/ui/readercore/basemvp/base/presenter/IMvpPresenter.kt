/*
 * Contract for a presenter that is bound to, and released from, a view of type V.
 */
package com.selnerex.panda.ui.readercore.basemvp.base.presenter

interface IMvpPresenter<V:IMvpView> {

    /**
     * 绑定View
     */
    fun attachView(view: V)

    /**
     * 解绑View
     */
    fun detachView()
}
