/*
 * Binds each recommended post in onBindViewHolder and bypasses convert. A post with no picture
 * shows its text. A post with a picture gets an image view that is half the usable screen width,
 * with a height taken from the picture's width-to-height ratio and capped at 600 pixels. The
 * linked book card and the user header are filled only when that data is present. The like icon
 * and like count are set for every row.
 */
package com.selnerex.panda.adapter.dynamic

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.qqtheme.framework.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.model.dynamic.DynamicRecommendBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class DynamicRecommendQuickNewAdapter(layoutResId: Int, data: MutableList<DynamicRecommendBean>?) :
    BaseQuickAdapter<DynamicRecommendBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This stays empty because onBindViewHolder is overridden without calling super, so all
     * binding happens there.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicRecommendBean) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val pictureUrl = item.pictureUrl
        val isEmpty = TextUtils.isEmpty(pictureUrl)
        if (isEmpty) {
            holder.setGone(R.id.imageView_itemContent, true)
            holder.setGone(R.id.textView_sendContent, false)
            holder.setText(R.id.textView_sendContent, item.dynamicText)
        } else {
            holder.setGone(R.id.imageView_itemContent, false)
            holder.setGone(R.id.textView_sendContent, true)
            val imageSize = item.imageSize
            val width = imageSize.width
            val height = imageSize.height
            val numberFormat = NumberFormat.getInstance(Locale.US)
            numberFormat.maximumFractionDigits = 2
            val result = numberFormat.format(width / height.toFloat())
            LogUtils.logd("width和height的百分比为:" + result.toDouble() * 100 + "%")
            val imageView: ImageView = holder.getView<ShapeableImageView>(R.id.imageView_itemContent)
            //图片宽度
            val useWidth =
                ScreenUtils.widthPixels(context) - context.resources.getDimension(R.dimen.px_142).toInt()
            val itemImageWidth = useWidth / 2
            // The height follows the rounded ratio: with useWidth 900, itemImageWidth is 450, and
            // a ratio of 1.5 gives 300. A ratio of 0.5 would give 900, which the check below
            // lowers to 600.
            var itemImageHeight = (itemImageWidth / result.toDouble()).roundToInt()
            if (itemImageHeight > 600) {
                itemImageHeight = 600;
            }
            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            layoutParams.height = itemImageHeight
            layoutParams.width = itemImageWidth
            layoutParams.leftMargin = 1
            layoutParams.rightMargin = 1
            layoutParams.topMargin = 1
            imageView.layoutParams = layoutParams
            GlideLoadUtils.getInstance().glideLoad(
                context, item.pictureUrl, imageView, false
            )
        }

        //绑定关联书籍
        val appBook = item.appBook
        // The book card needs both a book object and a non-empty bookId; otherwise it is hidden.
        if (appBook != null && !TextUtils.isEmpty(appBook.bookId)) {
            holder.setGone(R.id.cv_bookView, false)
            val imageView: ImageView = holder.getView(R.id.imageView_tagPic)
            val coverUrl = item.appBook.coverUrl
            GlideLoadUtils.getInstance().glideLoad(context, coverUrl, imageView, false)
            holder.setText(R.id.textView_tagTitle, item.appBook.bookTitle)
        } else {
            holder.setGone(R.id.cv_bookView, true)
        }

        //绑定用户信息
        val catUser = item.catUser
        // With no user, the head image and name views are not touched.
        if (null != catUser) {
            GlideLoadUtils.getInstance().glideMyUserHeadLoad(
                context,
                catUser.headimgurl ?: "",
                holder.getView(R.id.circleImageView_userHead)
            )
            holder.setText(R.id.textView_userName, catUser.userName ?: "")
        }

        //点赞
        val imageView_likeIcon = holder.getView<View>(R.id.imageView_likeIcon)
        // Only an isLike value equal to 1 marks the icon selected.
        imageView_likeIcon.isSelected = (if (item.isLike == 1) true else false)
        holder.setText(R.id.textView_likeNum, "" + item.likeNum)
    }
}
