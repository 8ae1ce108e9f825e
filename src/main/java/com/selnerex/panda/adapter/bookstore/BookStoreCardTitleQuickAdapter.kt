/*
 * Binds bookstore card items: each row loads its cover with GlideLoadUtils, shows the title, and
 * shows the free badge unless isFree is 0.
 */
package com.selnerex.panda.adapter.bookstore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.selnerex.panda.R

class BookStoreCardTitleQuickAdapter(layoutResId: Int, data: List<BookStoreBookListBean>?) :
    BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder>(layoutResId, data as MutableList<BookStoreBookListBean>?) {

    override fun convert(holder: BaseViewHolder, item: BookStoreBookListBean) {

        GlideLoadUtils.getInstance().glideLoad(
            context,
            item?.coverUrl,
            holder.getView(R.id.bookStore_cardTitleBookPic),
            false
        )

        // setGone with true removes the badge without keeping its space, so isFree 0 hides it and
        // any other value, null included, shows it.
        holder.setText(R.id.bookStore_cardTitleBookTitle, item?.bookTitle).setGone(
            R.id.bookStore_cardIsFreeIcon,
            item?.isFree == 0
        )
    }
}
