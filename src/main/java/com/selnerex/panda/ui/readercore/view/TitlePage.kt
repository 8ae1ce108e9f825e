/*
 * Builds the reader's opening book page from a BookInfoJavaBean: exclusive badge, cover, title,
 * author, a category and status line, three star ratings, an overall score and a collapsible
 * introduction. Nothing is filled until refresh is called. Refresh does nothing while
 * chapterBookInfoBean is null, and it finishes by letting the page style paint the background.
 */
package com.selnerex.panda.ui.readercore.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.NumberToStringUtils
import com.tellefen.common.view.TextViewSuffixWrapper
import com.tellefen.model.common.BookInfoJavaBean
import com.tellefen.model.reader.CpEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.style.PageStyle

/**
 * 阅读器书籍首页：封面、书名、作者、分类/字数、评分与简介
 */
@SuppressLint("ViewConstructor")
class TitlePage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    chapterBookInfoBean: BookInfoJavaBean? = null,
    var chapterCpInfoBean: CpEntity? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kept as a mutable property so the book can be replaced before the next refresh.
     */
    var chapterBookInfoBean = chapterBookInfoBean
    var bottomSheetDialog: BottomSheetDialog? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.readercore_head_page_layout, this)
    }

    var titleType: Int = 1 // 标题类型

    var dialogType: Int = 2//底部弹出框类型

    /**
     * In the info line, the category name gets a trailing slash only when it is present. A
     * writingProcess of 1 shows the finished text alone; any other value shows the serialising
     * text, a slash and the converted word count.
     */
    @SuppressLint("SetTextI18n")
    fun refresh(pageStyle: PageStyle) {
        chapterBookInfoBean?.let {
            // The exclusive badge shows only when isSole is exactly 1.
            if (it.isSole == 1) {
                findViewById<ImageView>(R.id.bookStore_soarIsSoleIcon).visibility = VISIBLE
            } else {
                findViewById<ImageView>(R.id.bookStore_soarIsSoleIcon).visibility = GONE
            }
            //作品图
            GlideLoadUtils.getInstance().glideLoad(
                context,
                it.coverUrl,
                findViewById<ShapeableImageView>(R.id.book_details_iv),
                false
            )
            //作品标题
            findViewById<TextView>(R.id.book_name_tv).text = it.bookTitle
            //作者标签
            findViewById<TextView>(R.id.author_name).text = it.authorName
            //类型连载中/字数
            findViewById<TextView>(R.id.book_compre_information).text = "${
                if (it.category?.name.isNullOrEmpty()) "" else it.category?.name + "/"
            }${if (it.writingProcess == 1) context.getString(R.string.is_over_text) else "${context.getString(R.string.in_series_text)}/${
                it.wordCount?.let {
                    NumberToStringUtils.intToDouble(it) + context.getString(
                        R.string.company_words
                    )
                }
            }"}"

            //评分系统
            findViewById<RatingBar>(R.id.rb_plot_star).setStar((it.bookScore?.plot?.toFloat() ?: 0f) / 2)
            // Like the plot and punchline bars, the score is halved to fit the star scale, so 8
            // gives 4 stars and a missing score gives 0.
            findViewById<RatingBar>(R.id.rb_character_setting_star).setStar(
                (it.bookScore?.characterSetting?.toFloat()
                    ?: 0f) / 2
            )
            findViewById<RatingBar>(R.id.rb_punchline_star).setStar((it.bookScore?.punchline?.toFloat() ?: 0f) / 2)
            // The overall score is not halved; it is shown as the whole value followed by the
            // point text.
            findViewById<TextView>(R.id.tv_whole_score).text =
                it.bookScore?.whole + context.getString(R.string.number_point)

            //简介
            val suffixWrapper = TextViewSuffixWrapper(findViewById<TextView>(R.id.book_introducion_content))
            suffixWrapper.mainContent = it.bookIntro
            suffixWrapper.expand(false)
            // The suffix starts with three spaces, and the coloring below runs from index 3 to the
            // end, so only the see-more words are styled.
            suffixWrapper.suffix = "   ${context.getString(R.string.see_more_text)}"
            suffixWrapper.suffix?.apply {
                suffixWrapper.suffixColor(
                    3, length, R.color.text_333
                ) {
                    chapterCpInfoBean?.let { cpBean ->
                        (context as? FragmentActivity)?.supportFragmentManager?.let { _ ->
                            val shelvesTime = cpBean.shelvesTime
                        }
                    }
                }
            }
            // The expand and collapse animation runs for 500 ms, with the TextView's parent as its
            // scene root.
            suffixWrapper.transition?.duration = 500
            suffixWrapper.sceneRoot = suffixWrapper.textView.parent as ViewGroup
            // The introduction ends up collapsed once its content and suffix are set.
            suffixWrapper.collapse(false)

            pageStyle.setBackground(findViewById<ConstraintLayout>(R.id.head_root_bg))
        }
    }
}
