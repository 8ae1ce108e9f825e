// Stands in for the accessors the kotlin-android-extensions plugin generated for layout finish_reader_book_dialog:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.finish_reader_book_dialog

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selnerex.panda.R

/**
 * None of the three keeps its view: each access calls requireView() again, which throws
 * IllegalStateException whenever the fragment has no view, such as after onDestroyView.
 */
val Fragment.tv_cancel: TextView get() = requireView().findViewById(R.id.tv_cancel)
val Fragment.tv_finish_reader_hint: TextView get() = requireView().findViewById(R.id.tv_finish_reader_hint)
val Fragment.tv_read_again: TextView get() = requireView().findViewById(R.id.tv_read_again)
