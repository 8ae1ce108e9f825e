/*
 * Retrofit/RxJava mapping function that unwraps an HttpResult and returns only its source payload.
 */
package com.selnerex.panda.ui.readercore.base;

import com.tellefen.common.network.HttpResult;

import io.reactivex.functions.Function;

public class BaseResultData<T> implements Function<HttpResult<T>, T> {

    @Override
    public T apply(HttpResult<T> tHttpResult) throws Exception {
        return tHttpResult.getSource();
    }
}
