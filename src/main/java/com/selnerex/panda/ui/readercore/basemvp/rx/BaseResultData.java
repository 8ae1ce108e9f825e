/*
 * Adapts a BaseResult stream to its payload: as an RxJava Function it returns data() of each
 * result.
 */
package com.selnerex.panda.ui.readercore.basemvp.rx;

import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;

import io.reactivex.functions.Function;

public class BaseResultData<T> implements Function<BaseResult<T>, T> {

    @Override
    public T apply(BaseResult<T> tBaseResult) throws Exception {
        return tBaseResult.data();
    }
}
