/*
 * The four states a load-more process can be in: complete, loading, failed or ended.
 */
package recycler.adapter.quick.base.core.loadmore

enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
