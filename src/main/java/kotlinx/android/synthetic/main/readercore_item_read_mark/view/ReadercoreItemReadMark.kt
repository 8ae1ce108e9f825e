// Stands in for the accessors the kotlin-android-extensions plugin generated for layout readercore_item_read_mark:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.readercore_item_read_mark.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnerex.panda.R

/**
 * The search covers only the receiver and its descendants, so when called on a list's container
 * rather than on one row it returns the first matching row's view.
 */
val View.mark_delete: ImageView get() = findViewById(R.id.mark_delete)
val View.mark_line: View get() = findViewById(R.id.mark_line)
val View.mark_time: TextView get() = findViewById(R.id.mark_time)
val View.tvMarkItem: TextView get() = findViewById(R.id.tvMarkItem)
