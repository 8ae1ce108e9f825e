// Stands in for the accessors the kotlin-android-extensions plugin generated for layout readercore_layout_chapter_list:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.readercore_layout_chapter_list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R
import com.tellefen.common.view.CustomEmptyView

/**
 * Non-null types with View receivers: each call searches from the receiver down, so it must be the
 * inflated chapter-list layout or an ancestor, and the view's class must match the declared type.
 */
val View.book_chapter_order_text: TextView get() = findViewById(R.id.book_chapter_order_text)
val View.chapterList: RecyclerView get() = findViewById(R.id.chapterList)
val View.book_status: TextView get() = findViewById(R.id.book_status)
val View.empty_layout: CustomEmptyView get() = findViewById(R.id.empty_layout)
