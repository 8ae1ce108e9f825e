/*
 * Holds a status and payload; BaseResult.data() checks the status first.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

public class BaseResultDataBean<T> {
    public StatusBean status;
    public T data;
}
