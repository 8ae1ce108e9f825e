package com.selnerex.panda.ui.readercore.basemvp.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.BaseContract
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.IMvpView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Activity of the reader's MVP screens: sets the layout from getContentId, binds the presenter
 * from bindPresenter to this view, then runs initData, setUpToolbar, initWidget, initClick and
 * processLogic. mLifeCyclerSubject emits when the activity is destroyed, so the presenter's
 * requests (takeUntil) end with it.
 */
abstract class BaseMVPActivity<P : BaseContract.BasePresenter<*>> : AppCompatActivity(), IMvpView {

    @JvmField
    var mLifeCyclerSubject: Subject<Int> = PublishSubject.create()

    protected lateinit var mPresenter: P

    abstract fun getContentId(): Int

    abstract fun bindPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentId())
        mPresenter = bindPresenter()
        @Suppress("UNCHECKED_CAST")
        (mPresenter as BaseContract.BasePresenter<BaseContract.BaseView>).attachView(this as BaseContract.BaseView)
        initData(savedInstanceState)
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
        mLifeCyclerSubject.onNext(0)
        if (::mPresenter.isInitialized) mPresenter.detachView()
        super.onDestroy()
    }
}
