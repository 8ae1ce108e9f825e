/*
 * Splits BaseResult responses into success and error callbacks like the BaseNetResult observer,
 * except that the status and payload sit two levels down, in source.result. The subscription from
 * onSubscribe is stored and passed to onResponse, and onFinish runs only from onComplete.
 */
package com.selnerex.panda.ui.readercore.basemvp.rx;

import android.text.TextUtils;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResultBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResult<T>> {

    public Disposable mDisposable;

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            errorMessage = "error";
        } else {
            errorMessage = e.getMessage();
            e.printStackTrace();
        }
        onError(-2, errorMessage);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
    }

    @Override
    public void onNext(BaseResult<T> resultBeanBaseResult) {
        BaseResultBean<T> bean1 = resultBeanBaseResult.source;
        // All three levels must be non-null before the status code is read; a gap at any level is
        // reported as code 1 "no data" instead of throwing.
        if (bean1 != null && bean1.result != null && bean1.result.status != null) {
            if (bean1.result.status.code == 0) {
                // Only the inner data is passed as the bean, and it may itself be null, since only
                // source, result and status are checked.
                onResponse(resultBeanBaseResult, bean1.result.data, mDisposable);
            } else {
                if ((!TextUtils.isEmpty(bean1.result.status.msg))) {
                    onError(resultBeanBaseResult.source.result.status.code, resultBeanBaseResult.source.result.status.msg);
                } else {
                    // An empty status message falls back to the app's generic request-error
                    // string, which needs the context held by ActivityMgr.
                    onError(resultBeanBaseResult.source.result.status.code, ActivityMgr.INSTANCE.getContext().getString(R.string.request_exception_text));
                }
            }
        } else {
            onError(1, "no data");
        }
    }

    public abstract void onResponse(BaseResult<T> resultBeanBaseResult, T bean,
                                    Disposable disposable);

    public void onError(int code, String errorMessage) {

    }

    public void onFinish() {
        // 请求完成，在需要回掉中做一些记录
    }
}
