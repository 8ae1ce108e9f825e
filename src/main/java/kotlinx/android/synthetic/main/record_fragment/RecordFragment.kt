// Stands in for the accessors the kotlin-android-extensions plugin generated for layout record_fragment:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.record_fragment

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R
import com.selnerex.panda.view.ObservableScrollView
import com.selnerex.widget.refresh.MySmartRefreshLayout
import com.tellefen.common.view.CustomEmptyView

/**
 * Each of these goes through requireView() on every access, so they are usable only between
 * onCreateView and onDestroyView, and code touching one repeatedly may keep the view in a local.
 */
val Fragment.recyclerView_bookShelf: RecyclerView get() = requireView().findViewById(R.id.recyclerView_bookShelf)
val Fragment.shelf_readRecordIcon: ImageView get() = requireView().findViewById(R.id.shelf_readRecordIcon)
val Fragment.shelf_searchViewIcon: ImageView get() = requireView().findViewById(R.id.shelf_searchViewIcon)
/**
 * Shares its name with the View extension in package bookstore_web_fragment.view; the receiver
 * type picks between them, and that one is nullable while this one is not.
 */
val Fragment.customEmptyView: CustomEmptyView get() = requireView().findViewById(R.id.customEmptyView)
val Fragment.scrollView_bookShelf: ObservableScrollView get() = requireView().findViewById(R.id.scrollView_bookShelf)
val Fragment.smartRefreshLayout_shelfList: MySmartRefreshLayout get() = requireView().findViewById(R.id.smartRefreshLayout_shelfList)
