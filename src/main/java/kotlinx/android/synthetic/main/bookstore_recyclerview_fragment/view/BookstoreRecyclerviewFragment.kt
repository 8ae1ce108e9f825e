// Stands in for the accessors the kotlin-android-extensions plugin generated for layout
// bookstore_recyclerview_fragment (View receivers): each property finds the view of the same id.
package kotlinx.android.synthetic.main.bookstore_recyclerview_fragment.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R

/**
 * Nullable because findViewById answers null when neither the receiver nor any of its descendants
 * carries this id, so callers must handle a missing view.
 */
val View.bookStore_CommonRecyclerView: RecyclerView? get() = findViewById(R.id.bookStore_CommonRecyclerView)
