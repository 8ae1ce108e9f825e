/*
 * The presenter is created and attached before any hook runs, so initData and the later hooks may
 * use mPresenter. onDestroy disposes the kept requests, then detaches the presenter if it was ever
 * set, and only then calls the superclass.
 */
package com.selnerex.panda.ui.readercore.basemvp.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.selnerex.panda.ui.readercore.base.BaseUiActivity
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.BaseContract
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.IMvpView
import io.reactivex.internal.disposables.ListCompositeDisposable
import io.reactivex.subjects.Subject

/**
 * Activity of the reader's MVP screens: sets the layout from getContentId, binds the presenter
 * from bindPresenter to this view, then runs initData, setUpToolbar, initWidget, initClick and
 * processLogic. mLifeCyclerSubject is the activity's life-cycle subject, which emits when the
 * activity is destroyed, so the presenter's requests (takeUntil) end with it; the requests kept
 * in listCompositeDisposable are disposed then too.
 */
abstract class BaseMVPActivity<P : BaseContract.BasePresenter<*>> : BaseUiActivity(), IMvpView {

    /**
     * Takes lifeCyclerSubject once, when the field is initialized; JvmField exposes it to Java as
     * a plain field.
     */
    @JvmField
    var mLifeCyclerSubject: Subject<Int> = lifeCyclerSubject

    @JvmField
    var listCompositeDisposable: ListCompositeDisposable = ListCompositeDisposable()

    /**
     * lateinit: reading it before onCreate has bound it throws.
     */
    lateinit var mPresenter: P

    abstract fun getContentId(): Int

    abstract fun bindPresenter(): P

    val comp: ListCompositeDisposable
        get() = listCompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentId())
        mPresenter = bindPresenter()
        // The cast lets attachView accept this activity; it fails at runtime if the subclass does
        // not implement BaseContract.BaseView.
        @Suppress("UNCHECKED_CAST")
        (mPresenter as BaseContract.BasePresenter<BaseContract.BaseView>).attachView(this as BaseContract.BaseView)
        initData(savedInstanceState)
        // Passes null, so no toolbar is set unless a subclass overrides setUpToolbar or calls it
        // with a toolbar itself.
        setUpToolbar(null)
        initWidget()
        initClick()
        processLogic()
    }

    open fun initData(bundle: Bundle?) {}

    open fun setUpToolbar(toolbar: Toolbar?) {
        if (toolbar != null) setSupportActionBar(toolbar)
    }

    open fun initWidget() {}

    open fun initClick() {}

    open fun processLogic() {}

    override fun showLoading(message: String?) {}

    override fun dismissLoading() {}

    override fun onDestroy() {
        listCompositeDisposable.dispose()
        // isInitialized covers the case where onCreate failed before bindPresenter returned.
        if (::mPresenter.isInitialized) mPresenter.detachView()
        super.onDestroy()
    }
}
