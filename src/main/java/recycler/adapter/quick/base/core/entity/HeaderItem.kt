/*
 * Marks list items that report whether they are headers, besides their item type.
 */
package recycler.adapter.quick.base.core.entity

/**
 * item是否为header
 */
interface HeaderItem : ItemTypeProvider {

    fun isHeader(): Boolean
}
