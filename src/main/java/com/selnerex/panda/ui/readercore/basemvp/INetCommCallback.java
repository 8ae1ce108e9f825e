/*
 * Receives either a typed response or an error code with message.
 */
package com.selnerex.panda.ui.readercore.basemvp;

public interface INetCommCallback<T> {

    void onResponse(T response);

    void onError(int errCode, String errMsg);
}
