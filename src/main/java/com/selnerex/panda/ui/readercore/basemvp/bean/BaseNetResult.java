/*
 * Flat response wrapper of code, message and payload. data() returns the payload only when code is
 * 0; otherwise it throws InvalidDataException carrying the code and message.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

import com.renmelio.common.fastread.doudou.common.net.exception.InvalidDataException;

public class BaseNetResult<T> {


    public int code;
    public String message;
    public T source;


    public T data() throws InvalidDataException {
        if (code != 0) {
            throw new InvalidDataException(code, message);
        }
        return source;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "result=" + source +
                '}';
    }


}
