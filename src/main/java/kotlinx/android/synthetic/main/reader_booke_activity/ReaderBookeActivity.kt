// Stands in for the accessors the kotlin-android-extensions plugin generated for layout reader_booke_activity:
// each property finds the view of the same id. The six views that ReaderBookActivity finds by number
// (page, top menu, more-entry menu, night mask, auto-read and listen menus) carry those numbers, whose
// pinned names these accessors use.
package kotlinx.android.synthetic.main.reader_booke_activity

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.layout.BookReadBottomLayout
import com.selnerex.panda.ui.readercore.page.PageView

/**
 * Only the R.id decides which view comes back; the result is cast to ConstraintLayout on return,
 * so a view of another class under this id throws ClassCastException here.
 */
val Activity.auto_read_book_menu: ConstraintLayout get() = findViewById(R.id.barrageTv)
val Activity.book_details_click: TextView get() = findViewById(R.id.book_details_click)
val Activity.book_details_line: View get() = findViewById(R.id.book_details_line)
val Activity.charge_icon: ImageView get() = findViewById(R.id.charge_icon)
/**
 * Activity lookups search the whole window and return the first view with the id in a depth-first
 * walk, and they repeat that walk on every access.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
/**
 * A ViewStub removes itself from its parent when inflated, so after inflate() this accessor no
 * longer returns the stub; keep the view that inflate() returned.
 */
val Activity.err_stub: ViewStub get() = findViewById(R.id.err_stub)
val Activity.execptional_iv: ImageView get() = findViewById(R.id.execptional_iv)
val Activity.ivBack_click: ImageView get() = findViewById(R.id.ivBack_click)
val Activity.ivBookReadBg: ImageView get() = findViewById(R.id.ivBookReadBg)
val Activity.listen_book_menu: LinearLayout get() = findViewById(R.id.shanyan_view_shanyan_privacy_rootlayout)
/**
 * BookReadBottomLayout and PageView below are app classes, so the layout must instantiate exactly
 * those classes, or subclasses of them, under these ids.
 */
val Activity.llBookReadBottom: BookReadBottomLayout get() = findViewById(R.id.llBookReadBottom)
val Activity.more_entry_click: ImageView get() = findViewById(R.id.more_entry_click)
val Activity.more_entry_function: LinearLayout get() = findViewById(R.id.tag_accessibility_heading)
val Activity.night_mode_mask: View get() = findViewById(R.id.literal_id_7f0a04f8)
val Activity.read_abl_top_menu: AppBarLayout get() = findViewById(R.id.textView_updateTitle)
val Activity.read_pv_page: PageView get() = findViewById(R.id.textView_userName)
val Activity.tvAddMarkClick: TextView get() = findViewById(R.id.tvAddMarkClick)
val Activity.view_topLine: View get() = findViewById(R.id.view_topLine)
