/*
 * Base presenter that holds one view of type V between attachView and detachView, and builds an
 * RxJava transformer that runs work on the computation scheduler and delivers results on the
 * Android main thread. When a lifecycle subject is given, the transformer ends every stream it is
 * applied to as soon as that subject emits.
 */
package com.selnerex.panda.ui.readercore.basemvp.base;

import com.selnerex.panda.ui.readercore.basemvp.base.presenter.IMvpPresenter;
import com.selnerex.panda.ui.readercore.basemvp.base.presenter.IMvpView;

import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

/**
 * 类描述：MvpView和Presenter基类
 *
 */
public class BaseMvpPresenter<V extends IMvpView> implements IMvpPresenter<V> {

    public V mMvpView;
    /**
     * May be null, in which case asyncRequest adds no takeUntil and streams run until they finish.
     */
    public Subject<Integer> lifeCyclerSubject;

    public BaseMvpPresenter(Subject<Integer> lifeCyclerSubject) {
        this.lifeCyclerSubject = lifeCyclerSubject;
    }

    public <T> ObservableTransformer<T, T> asyncRequest() {
        // Each call returns a new transformer, and takeUntil completes the stream on the subject's
        // first emission of any value.
        return lifeCyclerSubject == null ? upstream -> upstream.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()) : upstream -> upstream.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifeCyclerSubject);
    }

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public IMvpView getMvpView() {
        return mMvpView;
    }

    /**
     * The view is null before attachView and after detachView, so async results should check this
     * before touching mMvpView.
     */
    public boolean isViewAttached() {
        return mMvpView != null;
    }
}
