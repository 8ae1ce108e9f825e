// Stands in for the accessors the kotlin-android-extensions plugin generated for layout shelf_import_activity:
// each property finds the view of the same id.
package kotlinx.android.synthetic.main.shelf_import_activity

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selnerex.panda.R
import com.selnerex.widget.magicindicator.MagicIndicator

/**
 * Activity lookups start at the window's decor view, so if the layout holds two views with the
 * same id, the first one in depth-first order is returned.
 */
val Activity.searchList: RecyclerView get() = findViewById(R.id.searchList)
val Activity.editText_search: EditText get() = findViewById(R.id.editText_search)
val Activity.imageViewDelete: ImageView get() = findViewById(R.id.imageViewDelete)
val Activity.imageView_searchBack: ImageView get() = findViewById(R.id.imageView_searchBack)
val Activity.viewPager_shelfImport: ViewPager get() = findViewById(R.id.viewPager_shelfImport)
/**
 * MagicIndicator is not a platform widget; a view of another class under this id makes the access
 * throw ClassCastException.
 */
val Activity.tabMagicIndicator_shelfImport: MagicIndicator get() = findViewById(R.id.tabMagicIndicator_shelfImport)
