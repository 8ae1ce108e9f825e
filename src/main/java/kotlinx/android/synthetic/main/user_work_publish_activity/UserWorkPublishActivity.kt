// The views of layout user_work_publish_activity as the Kotlin Android Extensions plugin (not available here)
// would give them to an Activity: looked up by the R.id of the same name.
package kotlinx.android.synthetic.main.user_work_publish_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnerex.panda.R

/**
 * Activity lookups go through the window's decor view and return the first view with the id in
 * depth-first order; each access repeats the search.
 */
val Activity.textView_baseTitle: TextView get() = findViewById(R.id.textView_baseTitle)
/**
 * Same name and receiver as in package user_vip_activity; with both imported the call is ambiguous
 * unless one import is aliased.
 */
val Activity.imageView_back: ImageView get() = findViewById(R.id.imageView_back)
val Activity.textView_rightBtn: TextView get() = findViewById(R.id.textView_rightBtn)
val Activity.imageView_workPic: ImageView get() = findViewById(R.id.imageView_workPic)
val Activity.textView_addBookPic: TextView get() = findViewById(R.id.textView_addBookPic)
val Activity.textView_changeBookPic: TextView get() = findViewById(R.id.textView_changeBookPic)
val Activity.imageView_workDel: ImageView get() = findViewById(R.id.imageView_workDel)
/**
 * Both EditText accessors need an EditText or a subclass in the layout, otherwise the implicit
 * cast on return throws ClassCastException.
 */
val Activity.editText_input_workName: EditText get() = findViewById(R.id.editText_input_workName)
val Activity.imageView_workNameDel: ImageView get() = findViewById(R.id.imageView_workNameDel)
val Activity.textView_workSort: TextView get() = findViewById(R.id.textView_workSort)
val Activity.textView_workSortCheck: TextView get() = findViewById(R.id.textView_workSortCheck)
val Activity.textView_workTag: TextView get() = findViewById(R.id.textView_workTag)
val Activity.textView_workTagCheck: TextView get() = findViewById(R.id.textView_workTagCheck)
/**
 * The only LinearLayout here; making that view another ViewGroup in the layout requires changing
 * this type too.
 */
val Activity.linearLayout_chooseTag: LinearLayout get() = findViewById(R.id.linearLayout_chooseTag)
val Activity.editText_input_des: EditText get() = findViewById(R.id.editText_input_des)
val Activity.imageView_desDel: ImageView get() = findViewById(R.id.imageView_desDel)
