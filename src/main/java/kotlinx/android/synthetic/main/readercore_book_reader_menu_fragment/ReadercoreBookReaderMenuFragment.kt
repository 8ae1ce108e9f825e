// Stands in for the accessors the kotlin-android-extensions plugin generated for layout readercore_book_reader_menu_fragment:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.readercore_book_reader_menu_fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selnerex.panda.R

/**
 * Short names such as line, list and mark can collide: inside a Fragment subclass a member with
 * the same name always wins over these extensions, and each access goes through requireView(),
 * which throws when no view exists.
 */
val Fragment.line: View get() = requireView().findViewById(R.id.line)
val Fragment.list: TextView get() = requireView().findViewById(R.id.list)
val Fragment.mark: TextView get() = requireView().findViewById(R.id.mark)
val Fragment.root_container: FrameLayout get() = requireView().findViewById(R.id.root_container)
val Fragment.viewpager: ViewPager get() = requireView().findViewById(R.id.viewpager)
