// Stands in for the accessors the kotlin-android-extensions plugin generated for layout book_recommendation_dialog:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.book_recommendation_dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R

/**
 * Usable only while the fragment has a view: requireView() throws IllegalStateException before
 * onCreateView returns and after onDestroyView, and every access runs the lookup again instead of
 * keeping the result.
 */
val Fragment.iv_first_charge_close: ImageView get() = requireView().findViewById(R.id.iv_first_charge_close)
val Fragment.rv_recommendation_list: RecyclerView get() = requireView().findViewById(R.id.rv_recommendation_list)
val Fragment.tv_show_today: TextView get() = requireView().findViewById(R.id.tv_show_today)
