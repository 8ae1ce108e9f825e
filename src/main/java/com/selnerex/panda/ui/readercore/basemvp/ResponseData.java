/*
 * Read-only once built: the fields have no setters, so they are filled by reflection while
 * parsing. result, status and data are each null when the body leaves them out, and code defaults
 * to 0.
 */
package com.selnerex.panda.ui.readercore.basemvp;

/**
 * Body of a call answered through {@link SuperCallBack}: {"result":{"status":{"code","msg"},"data"}}.
 */
public class ResponseData<T> {

    private ResultBean<T> result;

    public ResultBean<T> getResult() {
        return result;
    }

    public static class ResultBean<T> {
        private StatusBean status;
        private T data;

        public StatusBean getStatus() {
            return status;
        }

        public T getData() {
            return data;
        }
    }

    public static class StatusBean {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
