/*
 * Retrofit callback that unwraps ResponseData, passing the data to onSuccess only when the result
 * status code is 0. A missing body, result or status, or a non-zero code, is reported through
 * onFailure with a Throwable. onFinish is the last call on every path, because the default
 * onFailure calls it itself.
 */
package com.selnerex.panda.ui.readercore.basemvp;

import com.selnerex.config.tool.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SuperCallBack<T> implements Callback<ResponseData<T>> {

    @Override
    public void onResponse(Call<ResponseData<T>> call, Response<ResponseData<T>> response) {
        // 判断状态，成功调用success 失败调用onFailure
        ResponseData<T> responseBean = response.body();
        // A null body covers responses Retrofit could not convert; the HTTP code is only logged.
        if (responseBean != null && responseBean.getResult() != null) {
            ResponseData.ResultBean<T> resultBean = responseBean.getResult();
            if (resultBean.getStatus() == null) {
                onFailure(call, new Throwable("Unknown response data format"));
                return;
            } else {
                if (resultBean.getStatus().getCode() == 0) {
                    onSuccess(call, resultBean.getData());
                } else {
                    // The server's status message becomes the Throwable message given to
                    // onFailure.
                    onFailure(call, new Throwable(resultBean.getStatus().getMsg()));
                    return;
                }
            }
        } else {
            LogUtils.logd(SuperCallBack.class.getSimpleName(), "onResponse - Status : " + (response.code()));
            onFailure(call, new Throwable("Unknown http parse error!"));
            return;
        }
        // Reached only after onSuccess; every failure branch returns early because onFailure
        // already calls onFinish.
        onFinish(call);
    }

    @Override
    public void onFailure(Call<ResponseData<T>> call, Throwable t) {
        onFinish(call);
    }

    public abstract void onSuccess(Call<ResponseData<T>> call, T data);

    public void onFinish(Call<ResponseData<T>> call) {
    }
}
