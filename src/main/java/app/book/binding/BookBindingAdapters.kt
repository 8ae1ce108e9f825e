/*
 * Supplies data-binding adapters that turn book and bookshelf fields into TextView and ImageView
 * state. Category titles pick a background drawable, times and counts become formatted resource
 * strings, and ranks pick a badge image. Read-time reward data becomes partly colored text. Each
 * adapter writes straight into the view it receives and keeps no state between calls, so a branch
 * that leaves a property untouched lets a recycled view keep the value from an earlier binding.
 * Layouts reach these methods through the attribute names in the annotations, so renaming one
 * breaks every layout that uses it.
 */
package app.book.binding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.tellefen.model.book.CategoryBean
import com.selnerex.book.R
import com.selnerex.config.tool.toTime

object BookBindingAdapters {

    @JvmStatic
    @BindingAdapter("category")
    fun bindCategory(tv: TextView, categoryBean: CategoryBean) {
        with(tv) {
            text = categoryBean.title
            // Each branch compares the title with a string resource resolved in the current
            // locale, tested top to bottom with the first match winning. A title therefore matches
            // only if it equals the device's localized string exactly, and any title that matches
            // no male or female entry gets the generic background.
            when (categoryBean.title) {
                // MALE
                resources.getString(R.string.category_male_type1) -> setBackgroundResource(R.drawable.img_bg_category_male_type1)
                resources.getString(R.string.category_male_type2) -> setBackgroundResource(R.drawable.img_bg_category_male_type2)
                resources.getString(R.string.category_male_type3) -> setBackgroundResource(R.drawable.img_bg_category_male_type3)
                resources.getString(R.string.category_male_type4) -> setBackgroundResource(R.drawable.img_bg_category_male_type4)
                resources.getString(R.string.category_male_type5) -> setBackgroundResource(R.drawable.img_bg_category_male_type5)
                resources.getString(R.string.category_male_type6) -> setBackgroundResource(R.drawable.img_bg_category_male_type6)
                resources.getString(R.string.category_male_type7) -> setBackgroundResource(R.drawable.img_bg_category_male_type7)
                resources.getString(R.string.category_male_type8) -> setBackgroundResource(R.drawable.img_bg_category_male_type8)
                resources.getString(R.string.category_male_type9) -> setBackgroundResource(R.drawable.img_bg_category_male_type9)
                resources.getString(R.string.category_male_type10) -> setBackgroundResource(R.drawable.img_bg_category_male_type10)

                // FEMALE
                resources.getString(R.string.category_female_type1) -> setBackgroundResource(R.drawable.img_bg_category_female_type1)
                resources.getString(R.string.category_female_type1) -> setBackgroundResource(R.drawable.img_bg_category_female_type1)
                resources.getString(R.string.category_female_type2) -> setBackgroundResource(R.drawable.img_bg_category_female_type2)
                resources.getString(R.string.category_female_type3) -> setBackgroundResource(R.drawable.img_bg_category_female_type3)
                resources.getString(R.string.category_female_type4) -> setBackgroundResource(R.drawable.img_bg_category_female_type4)
                resources.getString(R.string.category_female_type5) -> setBackgroundResource(R.drawable.img_bg_category_female_type5)
                resources.getString(R.string.category_female_type6) -> setBackgroundResource(R.drawable.img_bg_category_female_type6)
                resources.getString(R.string.category_female_type7) -> setBackgroundResource(R.drawable.img_bg_category_female_type7)
                resources.getString(R.string.category_female_type8) -> setBackgroundResource(R.drawable.img_bg_category_female_type8)
                resources.getString(R.string.category_female_type9) -> setBackgroundResource(R.drawable.img_bg_category_female_type9)
                resources.getString(R.string.category_female_type10) -> setBackgroundResource(R.drawable.img_bg_category_female_type10)
                resources.getString(R.string.category_female_type11) -> setBackgroundResource(R.drawable.img_bg_category_female_type11)

                //ALL
                else -> setBackgroundResource(R.drawable.img_bg_category_all_type)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("lastReadTime")
    fun bindLastReadTime(tv: TextView, lastReadTime: Long?) = lastReadTime?.let {
        // Zero counts as a valid time and is shown, while a negative value hides the view the same
        // way null does.
        if (it >= 0) {
            with(tv) {
                // The pattern handed to toTime comes from a string resource, so the displayed
                // format can differ by locale.
                text = it.toTime(resources.getString(R.string.book_last_read_time_regex))
                visibility = View.VISIBLE
            }
        } else {
            with(tv) {
                text = ""
                visibility = View.GONE
            }
        }
    } ?: with(tv) {
        // This is reached only when lastReadTime is null. The let block ends in a with call that
        // returns Unit, which is non-null, so the elvis branch never runs after a non-null value.
        text = ""
        visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter("bookRank")
    fun bindBookRank(iv: ImageView, bookRank: Int) {
        // Ranks 1 through 9 each map to their own badge and show the view. Zero, negatives and 10
        // or more hide it.
        when (bookRank) {
            1 -> {
                iv.setImageResource(R.drawable.ic_book_rank1)
                iv.visibility = View.VISIBLE
            }

            2 -> {
                iv.setImageResource(R.drawable.ic_book_rank2)
                iv.visibility = View.VISIBLE
            }

            3 -> {
                iv.setImageResource(R.drawable.ic_book_rank3)
                iv.visibility = View.VISIBLE
            }

            4 -> {
                iv.setImageResource(R.drawable.ic_book_rank4)
                iv.visibility = View.VISIBLE
            }

            5 -> {
                iv.setImageResource(R.drawable.ic_book_rank5)
                iv.visibility = View.VISIBLE
            }

            6 -> {
                iv.setImageResource(R.drawable.ic_book_rank6)
                iv.visibility = View.VISIBLE
            }

            7 -> {
                iv.setImageResource(R.drawable.ic_book_rank7)
                iv.visibility = View.VISIBLE
            }

            8 -> {
                iv.setImageResource(R.drawable.ic_book_rank8)
                iv.visibility = View.VISIBLE
            }

            9 -> {
                iv.setImageResource(R.drawable.ic_book_rank9)
                iv.visibility = View.VISIBLE
            }

            else -> {
                // The image resource is left as it was, so a hidden view still holds the previous
                // badge until a later rank in 1..9 sets a new one.
                iv.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bookReadProgress")
    fun bindReadProgress(tv: TextView, readProgress: Int?) {
        // A null progress is treated as 0, so null shows the 0 progress text. Only a negative
        // value, such as -1, switches to the no-progress string.
        if ((readProgress ?: 0) >= 0) {
            with(tv) {
                text = resources.getString(
                    R.string.book_dynamic_book_read_progress1,
                    (readProgress ?: 0).toString()
                )
            }
        } else {
            with(tv) {
                text = resources.getString(R.string.book_book_read_progress_null)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("deleteItemNumber")
    fun bindDeleteItemNumber(tv: TextView, deleteNumber: Int?) {
        // Null, zero and negative counts all fall back to the plain delete label. For example, 3
        // fills the count string with 3, while 0 shows the plain label.
        if (deleteNumber != null && deleteNumber > 0) {
            tv.text = tv.resources.getString(R.string.delete_number_text, deleteNumber)
        } else {
            tv.text = tv.resources.getString(R.string.main_del_text)
        }
    }

    /**
     * Both attributes feed one adapter, and data binding by default applies it only when a layout
     * sets both of them.
     */
    @JvmStatic
    @BindingAdapter(
        "nextReadRewardEnd",
        "nextReadRewardTime"
    )
    fun bindNextReadReward(tv: TextView, finished: Boolean?, surplus: Int?) {
        // Only an explicit true shows the finished text. Both false and null show the
        // remaining-time text.
        if (finished == true) {
            with(tv) {
                text = resources.getString(R.string.book_get_read_time_reward_finish)
            }
        } else {
            with(
                SpannableStringBuilder(
                    tv.resources.getString(
                        R.string.book_dynamic_get_read_time_surplus,
                        (surplus ?: 0).toString()
                    )
                )
            ) {
                // The color span starts at fixed index 2 and covers as many characters as the
                // surplus number has digits, which relies on the formatted string placing the
                // number right after two leading characters. For example, surplus 15 gives "15",
                // length 2, so indices 2 to 4 are colored. A null surplus is displayed and colored
                // as 0.
                setSpan(
                    ForegroundColorSpan(
                        tv.resources.getColor(
                            R.color.bookshelf_tab_top_recommend_txt_main
                        )
                    ),
                    2,
                    (surplus ?: 0).toString().length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The builder itself is assigned so that the span reaches the view.
                tv.text = this
            }
        }
    }
}
