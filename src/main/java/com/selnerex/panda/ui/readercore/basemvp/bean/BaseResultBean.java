/*
 * Middle layer of the nested response: the result holding status and data, plus paging counts,
 * where total_num is a numeric string rather than an int.
 */
package com.selnerex.panda.ui.readercore.basemvp.bean;

public class BaseResultBean<T> {

    public BaseResultDataBean<T> result;

    public int num;//当前页多少条记录
    public int cur_page;//当前页数
    public String total_num;//总共多少记录(数字型字符串)
    public int total_page;//总共多少页


    @Override
    public String toString() {
        return "BaseResultBean{" +
                "result=" + result +
                ", data=" + result.data + ", num=" + num +
                ", cur_page=" + cur_page +
                ", total_num='" + total_num + "'" +
                ", total_page=" + total_page +
                '}';
    }
}
