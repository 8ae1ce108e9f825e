/*
 * Asks for more data as the list nears its start. tryLoadMore fires onUpFetch only while enabled,
 * not loading and with pos at most preloadCount. isLoading is never set here, so callers must set
 * it.
 */
package loadmore

import adapter.listener.UpFetchListener
import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreHelper(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private var upFetchListener: UpFetchListener? = null
    var isLoading = false
    var loadMoreEnabled = false
    var preloadCount = 1

    // 尝试触发加载
    fun tryLoadMore(pos: Int) {
        if (loadMoreEnabled && !isLoading && pos <= preloadCount) {
            upFetchListener?.onUpFetch()
        }
    }

    open fun setOnUpFetchListener(listener: UpFetchListener?) {
        this.upFetchListener = listener
    }
}
