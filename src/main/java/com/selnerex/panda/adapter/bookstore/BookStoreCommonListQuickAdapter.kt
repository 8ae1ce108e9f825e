/*
 * Binds bookstore list rows with cover, title, intro, score, writing status, category and free and
 * exclusive badges. mType decides whether the first row gets a top margin.
 */
package com.selnerex.panda.adapter.bookstore

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.selnerex.panda.R

class BookStoreCommonListQuickAdapter(
    layoutResId: Int,
    data: List<BookStoreBookListBean>?,
    mType: Int
) : BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder>(layoutResId, data as MutableList<BookStoreBookListBean>?) {


    /**
     * Kept mutable so callers can change the style after construction, and it is read on every
     * bind.
     */
    var mType = mType

    override fun convert(helper: BaseViewHolder, item: BookStoreBookListBean) {

        val params = helper.itemView.layoutParams as RecyclerView.LayoutParams
        val adapterPosition = helper.adapterPosition
        // Recycled holders keep their old margins, so both branches set them. In type 2, position
        // 0 gets 46 px on top, while position 1 and every other type get 0.
        if (adapterPosition == 0 && mType == 2) {
            params.setMargins(0, 46, 0, 0)
        } else {
            params.setMargins(0, 0, 0, 0)
        }

        GlideLoadUtils.getInstance().glideLoad(
            context,
            item?.coverUrl,
            helper.getView(R.id.bookStore_soarBookPic),
            false
        )

        // The score falls back to "0.0" when bookScore or whole is null, then number_point is
        // appended. writingProcess 1 shows main_end_txt, and any other value shows
        // main_serial_txt. The category is visible only when it exists with a non-empty name. The
        // free and exclusive badges are gone when isFree or isSole is 0.
        helper.setText(R.id.bookStore_soarBookName, item?.bookTitle)
            .setText(R.id.bookStore_soarBookIntro, item?.bookIntro)
            .setText(
                R.id.bookStore_soarBookPoint,
                ((item?.bookScore?.whole?.toString()
                    ?: "0.0") + context.getString(R.string.number_point))
            ).setText(
                R.id.bookStore_soarBookState,
                (if (item?.writingProcess == 1)
                    context.getString(R.string.main_end_txt)
                else
                    context.getString(R.string.main_serial_txt))
            )
            .setText(R.id.bookStore_soarBookSort, item?.category?.name)
            .setVisible(
                R.id.bookStore_soarBookSort,
                item?.category != null && !item.category?.name.isNullOrEmpty()
            )
            .setGone(
                R.id.bookStore_soarBookIsFreeIcon,
                item?.isFree == 0
            ).setGone(
                R.id.bookStore_soarBookIsSoleIcon,
                item?.isSole == 0
            )
    }
}
