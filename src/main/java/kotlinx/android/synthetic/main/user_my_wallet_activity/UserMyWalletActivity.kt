// The views of layout user_my_wallet_activity as the Kotlin Android Extensions plugin (not available here)
// would give them to an Activity: looked up by the R.id of the same name.
package kotlinx.android.synthetic.main.user_my_wallet_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellefen.common.view.LimitedTimePreferentialFloatView
import com.selnerex.panda.R

/**
 * Nothing here is cached: each access walks the window's hierarchy again, so the result always
 * reflects the current views, and reading one in a loop repeats the walk.
 */
val Activity.coinTipsTv: TextView get() = findViewById(R.id.coinTipsTv)
val Activity.imageView_wxView: ImageView get() = findViewById(R.id.imageView_wxView)
val Activity.imageView_zfbView: ImageView get() = findViewById(R.id.imageView_zfbView)
/**
 * A custom view class; the layout must declare that class or a subclass for this id, or the cast
 * on return throws ClassCastException.
 */
val Activity.limitedTimePreferentialFv: LimitedTimePreferentialFloatView get() = findViewById(R.id.limitedTimePreferentialFv)
val Activity.recyclerView_charge: RecyclerView get() = findViewById(R.id.recyclerView_charge)
/**
 * Declared as the library's SmartRefreshLayout, so callers see only its API without a cast, while
 * the view in the layout may be a subclass.
 */
val Activity.smartRefreshLayout_myWallet: SmartRefreshLayout get() = findViewById(R.id.smartRefreshLayout_myWallet)
val Activity.svWalletHome: NestedScrollView get() = findViewById(R.id.svWalletHome)
val Activity.textView_chargeCancle: TextView get() = findViewById(R.id.textView_chargeCancle)
val Activity.textView_chargeFeedback: TextView get() = findViewById(R.id.textView_chargeFeedback)
val Activity.textView_chargeTitle: TextView get() = findViewById(R.id.textView_chargeTitle)
val Activity.textView_chargeToFriend: TextView get() = findViewById(R.id.textView_chargeToFriend)
val Activity.textView_chargeUserName: TextView get() = findViewById(R.id.textView_chargeUserName)
val Activity.textView_miaoCoin: TextView get() = findViewById(R.id.textView_miaoCoin)
val Activity.textView_orangeVoucher: TextView get() = findViewById(R.id.textView_orangeVoucher)
val Activity.textView_payText: TextView get() = findViewById(R.id.textView_payText)
/**
 * The three userVip_ views are typed LinearLayout; turning any of them into another ViewGroup in
 * the layout means changing the type here too.
 */
val Activity.userVip_payCardView: LinearLayout get() = findViewById(R.id.userVip_payCardView)
val Activity.userVip_wxView: LinearLayout get() = findViewById(R.id.userVip_wxView)
val Activity.userVip_zfbView: LinearLayout get() = findViewById(R.id.userVip_zfbView)
