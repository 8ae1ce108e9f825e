/*
 * Unwraps a nested response of source, result, status and data. data() and newData() behave the
 * same: they return the payload when the status code is 0 and throw InvalidDataException with the
 * status code and message otherwise. They throw code -11282 when any link in the chain is null.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException;

public class BaseResult<T> {


    public BaseResultBean<T> source;


    /**
     * A result with status code 0 that carries data, for views that read a result while the
     * presenter hands on the data alone.
     */
    public static <T> BaseResult<T> of(T data) {
        // A new StatusBean has code 0 and a null msg, so data() on this result returns the
        // payload.
        BaseResult<T> result = new BaseResult<>();
        result.source = new BaseResultBean<>();
        result.source.result = new BaseResultDataBean<>();
        result.source.result.status = new StatusBean();
        result.source.result.data = data;
        return result;
    }

    /**
     * Checks only the outer two links, so data() may still throw when result or status is null.
     */
    public static boolean isNotNull(BaseResult e) {
        return e != null && e.source != null;
    }

    public T data() throws InvalidDataException {
        if (source != null && source.result != null && source.result.status != null) {
            if (source.result.status.code != 0) {
                throw new InvalidDataException(source.result.status.code,
                        source.result.status.msg);
            }
            return source.result.data;
        }
        throw new InvalidDataException(-11282,
                "no data");
    }

    public T newData() throws InvalidDataException {
        if (source != null && source.result != null && source.result.status != null) {
            if (source.result.status.code != 0) {
                throw new InvalidDataException(source.result.status.code,
                        source.result.status.msg);
            }
            return source.result.data;
        }
        throw new InvalidDataException(-11282,
                "no data");
    }


    @Override
    public String toString() {
        return "BaseResult{" +
                "result=" + source +
                '}';
    }
}
