/*
 * Gives implementers default factories that each build a new load-more, drag or swipe helper bound
 * to the adapter passed in; an implementer can override any one of them.
 */
package recycler.adapter.quick.base.core

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import recycler.adapter.quick.base.core.module.ItemSwipeHelper
import loadmore.LoadMoreHelper

interface AdapterModuleProvider {

    fun loadMoreHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) = LoadMoreHelper(baseQuickAdapter)

    fun draggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) = BaseDraggableModule(baseQuickAdapter)

    fun itemSwipeHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) = ItemSwipeHelper(baseQuickAdapter)
}
