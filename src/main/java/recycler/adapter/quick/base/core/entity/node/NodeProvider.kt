package recycler.adapter.quick.base.core.entity.node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * node提供者
 */
interface NodeProvider {

    /**
     * 获取当前node
     */
    fun node(): BaseNode
}
