/*
 * Turns a stream of BaseNetResult responses into simpler callbacks: success goes to onResponse,
 * while both stream errors and non-zero result codes go to onError(int, String). The subscription
 * received in onSubscribe is kept so onResponse can be handed it. onFinish runs only from
 * onComplete, so a stream that ends in an error never reaches it.
 */
package com.selnerex.panda.ui.readercore.basemvp.rx;

import android.text.TextUtils;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.panda.R;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseNetResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseNetObserver<T> implements Observer<BaseNetResult<T>> {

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
        // Stream failures use code -2, kept apart from server codes; a null or message-less
        // throwable is reported as "error".
        onError(-2, errorMessage);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
    }

    @Override
    public void onNext(BaseNetResult<T> resultBeanBaseResult) {
        T bean = resultBeanBaseResult.source;
        if (bean != null) {
            if (resultBeanBaseResult.code == 0) {
                onResponse(resultBeanBaseResult, bean, mDisposable);
            } else {
                if (!TextUtils.isEmpty(resultBeanBaseResult.message)) {
                    onError(resultBeanBaseResult.code, resultBeanBaseResult.message);
                } else {
                    onError(resultBeanBaseResult.code, ActivityMgr.INSTANCE.getContext().getString(R.string.request_exception_text));
                }
            }
        } else {
            // The payload is checked before the code, so a null source reports code 1 "no data"
            // even when the server code is non-zero.
            onError(1, "no data");
        }
    }

    public abstract void onResponse(BaseNetResult<T> resultBeanBaseResult, T bean,
                                    Disposable disposable);

    public void onError(int code, String errorMessage) {

    }

    public void onFinish() {
        // 请求完成，在需要回掉中做一些记录
    }
}
