package recycler.adapter.quick.base.core.entity

/**
 * item的type
 */
interface ItemTypeProvider {
    /**
     * 返回item的type
     */
    fun getItemType(): Int
}
