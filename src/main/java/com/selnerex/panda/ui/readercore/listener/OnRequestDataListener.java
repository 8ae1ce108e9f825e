/*
 * Callback telling the listener to load more data.
 */
package com.selnerex.panda.ui.readercore.listener;

/**
 * 类说明：加载更多的请求
 */
public interface OnRequestDataListener {
    void onLoadMore();
}
