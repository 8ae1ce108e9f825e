// Stands in for the accessors the kotlin-android-extensions plugin generated for layout book_lab_item:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.book_lab_item.view

import android.view.View
import android.widget.TextView
import com.selnerex.panda.R

/**
 * Searches the view it is called on and that view's children, so call it on an inflated
 * book_lab_item row.
 */
val View.lab_name: TextView get() = findViewById(R.id.lab_name)
