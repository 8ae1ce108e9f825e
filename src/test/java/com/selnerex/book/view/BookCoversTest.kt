/*
 * Native graphics mode makes drawing produce real pixels, so a cover is judged by the colour at
 * the centre of its view. The test opens the book city, waits until the four editors' covers
 * differ from each other, then opens the shelf and waits until its cover matches the card's cover
 * of the same book.
 */
package com.selnerex.book.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selnerex.book.BookScreens
import com.selnerex.book.BookScreens.await
import com.selnerex.book.BookScreens.post
import com.selnerex.book.BookScreens.tap
import com.selnerex.book.BookScreens.views
import com.selnerex.book.R
import com.selnerex.book.databinding.BookItemBookCity1With3Binding
import com.selnerex.book.databinding.BookItemBookshelfTabBookBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Book covers come from the back-end replacement, as the book city and the shelf draw them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookCoversTest {

    @After
    fun tearDown() = BookScreens.stop()

    /** The colour a user sees in the middle of the view. */
    private fun colour(v: View): Int {
        // At least 1×1, since createBitmap rejects a width or height of 0; a 120×160 view is
        // sampled at (60, 80).
        val bitmap = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    private fun <T : ViewDataBinding> row(root: View, id: Int): T {
        await { views(root, id).isNotEmpty() }
        // findBinding searches from the view up to its binding root, which gives the row's
        // binding.
        return DataBindingUtil.findBinding(views(root, id)[0])!!
    }

    @Test
    fun bookCityAndShelfShowEachBooksOwnCover() {
        BookScreens.start("603")
        post("reader/addBookCase", """{"userId":"603","bookId":"1004"}""")
        val city = BookScreens.fragment<BookCityFragment>("/book/book_city_tab_fragment")
        // the editors' card: 1002, 1001, 1004, 1006; until they load, each shows the same placeholder
        val card = row<BookItemBookCity1With3Binding>(city.requireView(), R.id.view_book_city_1_with_3_book1_click_area)
        val covers = listOf(card.ivBook0Cover, card.ivBook1Cover, card.ivBook2Cover, card.ivBook3Cover)
        // Four different centre colours mean no cover still shows the shared placeholder.
        await { covers.map { colour(it) }.distinct().size == 4 }

        val shelf = BookScreens.fragment<BookshelfFragment>("/book/bookshelf_tab_fragment")
        tap(shelf.requireView(), R.id.view_bookshelf_click_area)
        val book = row<BookItemBookshelfTabBookBinding>(shelf.requireView(), R.id.view_bookshelf_tab_book)
        // Index 2 of the card order in the comment above is 1004, the book put on the shelf.
        await { colour(book.coverImage) == colour(card.ivBook2Cover) }
        assertEquals(colour(card.ivBook2Cover), colour(book.coverImage))
    }
}
