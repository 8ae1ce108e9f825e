/*
 * Formats a book's score into the text of a rating view.
 */
package app.lib.bind.adapter

import android.widget.TextView
import com.tellefen.model.book.BookBriefBean
import com.selnerex.read.R

/** The rating on a book card: the book's score, or nothing for an unscored book. */
object LevelBinder {
    @JvmStatic
    fun bindLevel(view: TextView, book: BookBriefBean?) {
        // A null book counts as score 0, which gives empty text.
        val score = book?.score ?: 0.0
        view.text = if (score > 0) view.resources.getString(R.string.read_book_score, score) else ""
    }
}
