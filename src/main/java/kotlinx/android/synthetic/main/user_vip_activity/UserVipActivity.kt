// The views of layout user_vip_activity as the Kotlin Android Extensions plugin (not available
// here) would give them to an Activity: looked up by the R.id of the same name.
package kotlinx.android.synthetic.main.user_vip_activity

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.selnerex.panda.R
import com.selnerex.widget.magicindicator.MagicIndicator

val Activity.userVip_viewPager: ViewPager get() = findViewById(R.id.userVip_viewPager)

val Activity.userVip_magicIndicator: MagicIndicator get() = findViewById(R.id.userVip_magicIndicator)

/**
 * A property with this name and receiver is also declared in package user_work_publish_activity,
 * so a file that imports both must alias one of them.
 */
val Activity.imageView_back: ImageView get() = findViewById(R.id.imageView_back)
