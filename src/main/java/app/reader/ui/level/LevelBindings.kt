/*
 * Shows or hides a view by whether the book has an author name.
 */
package app.reader.ui.level

import android.view.View
import android.widget.TextView
import com.tellefen.model.read.BookBean

/** The author line on the reader's book first page: shown only for a book that names its author. */
object LevelBindings {
    @JvmStatic
    fun bindLevel(view: TextView, book: BookBean?) {
        // A null book, a null name and an empty name all give GONE.
        view.visibility = if (book?.authorName.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
