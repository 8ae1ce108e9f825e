// Stands in for the accessors the kotlin-android-extensions plugin generated for layout bookstore_web_fragment
// (View receivers): each property finds the view of the same id.
package kotlinx.android.synthetic.main.bookstore_web_fragment.view

import android.view.View
import android.webkit.WebView
import com.selnerex.panda.R
import com.tellefen.common.view.CustomEmptyView

/**
 * Non-null, unlike customEmptyView below; both search from the receiver down through its
 * descendants, so the receiver must be the inflated layout or an ancestor of it.
 */
val View.bookStore_webView: WebView get() = findViewById(R.id.bookStore_webView)
val View.customEmptyView: CustomEmptyView? get() = findViewById(R.id.customEmptyView)
