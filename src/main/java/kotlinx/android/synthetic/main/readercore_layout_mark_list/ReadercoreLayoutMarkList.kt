// Stands in for the accessors the kotlin-android-extensions plugin generated for layout readercore_layout_mark_list:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.readercore_layout_mark_list

import androidx.fragment.app.Fragment
import com.selnerex.panda.R
import com.tellefen.common.view.CustomEmptyView

/**
 * Reached through requireView(), so it throws IllegalStateException while the fragment has no
 * view, and it searches again on every access.
 */
val Fragment.mark_empty_layout: CustomEmptyView get() = requireView().findViewById(R.id.mark_empty_layout)
