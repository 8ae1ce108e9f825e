/*
 * Binds one book bean onto a bookstore list row: the cover goes through ImageLoader, and the
 * title, intro, score, status, category and three badge icons are set from the bean's fields. It
 * also exposes fixed male and female category icon lists.
 */
package com.tellefen.home.util

import android.widget.ImageView
import com.tellefen.home.R
import com.tellefen.home.databinding.BookstoreCommonlistItemBinding
import com.selnerex.config.tool.image.ImageLoadConfig
import com.selnerex.config.tool.image.ImageLoader
import app.ui.visibility.setGone
import app.ui.visibility.setVisible

object BookStoreListListUtils {

    //男生图标
    val maleCategoryIcons = arrayListOf(
        R.drawable.category_male_type1,
        R.drawable.category_male_type2,
        R.drawable.category_male_type3,
        R.drawable.category_male_type4,
        R.drawable.category_male_type5,
        R.drawable.category_male_type6,
        R.drawable.category_male_type7,
        R.drawable.category_male_type8,
        R.drawable.category_male_type9,
        R.drawable.category_male_type10
    )

    //女生图标
    val femaleCategoryIcons = arrayListOf(
        R.drawable.category_female_type1,
        R.drawable.category_female_type2,
        R.drawable.category_female_type3,
        R.drawable.category_female_type4,
        R.drawable.category_female_type5,
        R.drawable.category_female_type6,
        R.drawable.category_female_type7,
        R.drawable.category_female_type8,
        R.drawable.category_female_type9,
        R.drawable.category_female_type10,
        R.drawable.category_female_type11
    )
    fun loadCover(img: ImageView, url: Any) {
        ImageLoader.glideInstance.load(
            img, url,
            ImageLoadConfig.Builder()
                .build()
        )
    }

    /**
     * bookItem must be set on the binding first, or the !! throws.
     */
    fun bindItem(bindingView: BookstoreCommonlistItemBinding, position: Int, viewType: Int) {
        val bean = bindingView.bookItem!!
        // A null cover URL skips loading, so the view keeps whatever image it already had.
        bean.coverUrl?.let { loadCover(bindingView.coverImage, it) }
        bindingView.titleText.text = bean.bookTitle
        bindingView.authorText.text = bean.bookIntro
        // A missing score shows "0.0"; otherwise whole is printed through toString.
        val format = String.format(
            bindingView.root.context.getString(R.string.bookstore_num_score_s),
            bean.bookScore?.whole?.toString() ?: "0.0"
        )
        bindingView.countText.text = format
        // writingProcess 1 shows the finished text; any other value, null included, shows the
        // serial text.
        bindingView.statusText.text = if (bean.writingProcess == 1) {
            bindingView.root.context.getString(R.string.main_end_txt)
        } else {
            bindingView.root.context.getString(R.string.main_serial_txt)
        }
        bindingView.categoryText.text = bean.category?.name
        // The category label is hidden when the category is null or its name is null or empty.
        val vis = bean.category != null && !bean.category?.name.isNullOrEmpty()
        bindingView.categoryText.setVisible(vis)
        bindingView.leftIcon.setVisible(bean.isFree == 1)
        bindingView.arrowIcon.setVisible(bean.isEveryDay == 1)
        // rankIcon uses setGone with the negated test, so isSole 0 passes true while null or 1
        // pass false.
        bindingView.rankIcon.setGone(bean.isSole == 0)
    }

}
