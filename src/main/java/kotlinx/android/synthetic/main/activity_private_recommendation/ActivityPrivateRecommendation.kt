// Stands in for the accessors the kotlin-android-extensions plugin generated for layout activity_private_recommendation:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.activity_private_recommendation

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.selnerex.panda.R

/**
 * Each property calls findViewById on every read, with no caching, so code that reads one often
 * should keep it in a local.
 */
val Activity.add_book_shelf: TextView get() = findViewById(R.id.add_book_shelf)
val Activity.back_btn: ImageView get() = findViewById(R.id.back_btn)
val Activity.back_recommend: ImageView get() = findViewById(R.id.back_recommend)
val Activity.book_cover_1: ImageView get() = findViewById(R.id.book_cover_1)
val Activity.book_city_more: TextView get() = findViewById(R.id.book_city_more)
/**
 * Typed as the view class the layout uses for this id; if the layout holds a different class
 * there, reading the property throws ClassCastException.
 */
val Activity.book_info: LinearLayout get() = findViewById(R.id.book_info)
val Activity.book_title_1: TextView get() = findViewById(R.id.book_title_1)
val Activity.chapter_content: TextView get() = findViewById(R.id.chapter_content)
val Activity.chapter_title: TextView get() = findViewById(R.id.chapter_title)
/**
 * The lookup finds nothing until the activity has a content view with this id.
 */
val Activity.nested_scroll: NestedScrollView get() = findViewById(R.id.nested_scroll)
val Activity.other_book: TextView get() = findViewById(R.id.other_book)
val Activity.read_book: TextView get() = findViewById(R.id.read_book)
/**
 * recommend_bg is read as a plain View, so only View methods are available without a cast.
 */
val Activity.recommend_bg: View get() = findViewById(R.id.recommend_bg)
val Activity.recommend_title: TextView get() = findViewById(R.id.recommend_title)
val Activity.title_h: TextView get() = findViewById(R.id.title_h)
/**
 * ViewPager here is the androidx class.
 */
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
