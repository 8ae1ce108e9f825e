/*
 * Runs the shelf import screen for user shelfsearch. Typing fills a suggestion list, and a search
 * editor action hands the query to a SearchBookFragment. A result row there can be added to the
 * shelf and then opened in the reader. Every step waits with UserScreens.await for the
 * asynchronous load before touching the views.
 */
package com.selnerex.panda.ui.shelf

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.shelf.activity.ShelfImportBookActivity
import com.selnerex.panda.ui.shelf.fragment.SearchBookFragment
import com.selnerex.panda.ui.user.UserScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shelf's book import screen searches the station: suggestions while typing, results, add to shelf, open in the reader. */
@RunWith(RobolectricTestRunner::class)
class ShelfImportSearchTest {
    private lateinit var screens: UserScreens

    @Before fun setUp() { screens = UserScreens("shelfsearch") }
    @After fun tearDown() = screens.stop()

    @Test fun searchAddsResultToShelfAndOpensIt() {
        val screen = screens.open<ShelfImportBookActivity>("/app/ShelfImportBook", Bundle().apply { putString("search_source", "shujia") })
        val box = screen.findViewById<EditText>(R.id.editText_search)
        box.setText("灯下")
        val suggestions = screen.findViewById<RecyclerView>(R.id.searchList)
        // Typing "灯下" yields two suggestions, and the second one points at book 1001.
        UserScreens.await { suggestions.adapter!!.itemCount == 2 }
        assertEquals("1001", screen.searchKeyDtoList[1]!!.contentId)

        // The search action is delivered straight to the activity's editor callback, and only then
        // is the SearchBookFragment looked up.
        screen.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SearchBookFragment>().single()
        val results = page.requireView().findViewById<RecyclerView>(R.id.fictionRecycleView)
        // A holder at position 0 means the list has been laid out, not only filled.
        UserScreens.await { results.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, results.adapter!!.itemCount)
        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView_addBookBtn).performClick()
        // isCollect becomes 1 once the add-to-shelf request has completed.
        UserScreens.await { page.searchResultList!![0].isCollect == 1 }

        // Gives the main looper a second of time, so delayed work from the add click runs before
        // the row is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.constraintLayout_read_record_item).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ReaderBookActivity::class.java.name, next.component!!.className)
        // The reader receives the same 1001 that appeared in the suggestions.
        assertEquals("1001", next.getStringExtra("book_id"))
    }
}
