/*
 * Builds the mini card's info text from a book brief: a state label first, then its size.
 */
package app.reader.binding.adapter

import android.widget.TextView
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.read.BookBean
import com.selnerex.read.R

/** The info line of the mini book card: serial state and word count. */
object BookInfoBindingAdapter {
    @JvmStatic
    fun setBookInfo(view: TextView, book: BookBriefBean?) {
        // A null book gives empty text. A schedule equal to BookBean.COMPLETED picks main_end_txt,
        // any other value main_serial_txt, and it.size fills the second format argument.
        view.text = book?.let {
            view.resources.getString(
                R.string.read_mini_book_info,
                view.resources.getString(if (it.schedule == BookBean.COMPLETED) R.string.main_end_txt else R.string.main_serial_txt),
                it.size
            )
        } ?: ""
    }
}
