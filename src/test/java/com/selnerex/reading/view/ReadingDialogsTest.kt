package com.selnerex.reading.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.selnerex.book.BookScreens
import com.selnerex.config.fragment.BaseDialogFragment
import com.selnerex.config.tool.network.RetrofitClient
import com.selnerex.config.tool.toRequestBody
import com.selnerex.reading.R
import com.selnerex.reading.fragment.ReadingDrawerFragment
import com.selnerex.reading.reader.ad.CloseAdDialogFragment
import com.tellefen.model.reading.BookBean
import com.tellefen.model.user.UserSurplusReadTimeBean
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reading module's screen and dialogs, opened by their intent and routes under the app's Koin and back end. */
@RunWith(RobolectricTestRunner::class)
class ReadingDialogsTest {
    @Before fun setUp() = BookScreens.start("reading-" + System.nanoTime())
    @After fun tearDown() = BookScreens.stop()

    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    private fun show(activity: AppCompatActivity, route: String, args: Bundle? = null): BaseDialogFragment<*> {
        val dialog = ARouter.getInstance().build(route).navigation() as BaseDialogFragment<*>
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, route)
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    /** A call to the back end with the fields the app adds to every body (the reader's id among them). */
    private fun post(path: String, vararg body: Pair<String, Any?>) = RetrofitClient.okHttpClient.newCall(
        Request.Builder().url(BookScreens.server.baseUrl() + path).post(hashMapOf(*body).toRequestBody()).build()
    ).execute().close()

    /** The gift-sent dialog (route /reading/dialog_reward_successful) shows and closes on confirm. */
    @Test
    fun rewardSuccessfulDialogOpensByItsRouteAndClosesOnConfirm() {
        val activity = host()
        val dialog = show(activity, "/reading/dialog_reward_successful")
        assertTrue(dialog is RewardSuccessfulDialogFragment)
        assertTrue(dialog.requireView().findViewById<View>(R.id.iv_bg) != null)
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }

    /**
     * The add-to-shelf dialog puts the book it is handed on the shelf; the finish-reading dialog names the minutes
     * and coins still to earn and hands back "keep reading".
     */
    @Test
    fun addToShelfAndFinishReadingDialogsDoTheirWork() {
        val activity = host()
        val shelve = show(activity, "/reading/dialog_add_bookself", Bundle().apply {
            putSerializable("bookInfo", BookBean().apply { netId = "1003" })
        })
        shelve.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        BookScreens.await { !shelve.isAdded }

        val finish = show(activity, "/reading/dialogFinishReader", Bundle().apply {
            putSerializable("surplusReadReward", UserSurplusReadTimeBean().apply { surplusReadTime = 5; rewardCount = 10; rewardType = 2 })
        }) as FinishReaderDialogFragment
        val choices = ArrayList<Boolean>()
        finish.resultCallback = { choices.add(it) }
        BookScreens.await { BookScreens.texts(finish.requireView()).any { it.contains("5") && it.contains("10") } }
        finish.requireView().findViewById<View>(R.id.btn_read).performClick()
        assertEquals(listOf(true), choices)
    }

    /** The gift dialog thanks only for a gift the server took: a send it refuses (no gift chosen) shows no thanks. */
    @Test
    fun rewardDialogThanksOnlyForASentGift() {
        post("readRecord/addUserReadRecord", "bookId" to "1001", "chapterId" to "100101", "readTime" to 60)
        post("readReward/receive", "sort" to 1)
        val activity = host()
        val gift = show(activity, "/reading/dialog_reward") as com.selnerex.read.view.RewardDialogFragment
        val grid = gift.bindingView.recyclerView
        BookScreens.await { grid.childCount == 3 }
        val confirm = gift.requireView().findViewById<View>(com.selnerex.read.R.id.tv_reward_confirm)
        confirm.performClick()
        grid.getChildAt(0).performClick()
        confirm.performClick()
        val thanks = { activity.supportFragmentManager.fragments.count { it is com.selnerex.read.view.RewardSuccessfulDialogFragment } }
        BookScreens.await { thanks() > 0 }
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, thanks())
    }

    /** The reader's add-to-shelf prompt hands its opener the add result: false when the server refuses the book. */
    @Test
    fun readerAddToShelfPromptReportsARefusedAdd() {
        val shelve = show(host(), "/reading/dialog_add_bookshelf", Bundle().apply {
            putSerializable("bookInfo", com.tellefen.model.read.BookBean().apply { netId = "9999"; cover = "cover" })
        }) as com.selnerex.read.view.AddBookshelfDialogFragment
        val results = ArrayList<Boolean>()
        shelve.select = { results.add(it) }
        shelve.requireView().findViewById<View>(com.selnerex.read.R.id.tv_confirm).performClick()
        BookScreens.await { results.isNotEmpty() }
        assertEquals(listOf(false), results)
    }

    /** The close-ad dialog's right button runs the action its opener set, then closes. */
    @Test
    fun closeAdDialogRunsTheActionItsOpenerSets() {
        val activity = host()
        val dialog = CloseAdDialogFragment()
        var chosen = 0
        dialog.select = { chosen++ }
        dialog.show(activity.supportFragmentManager, "close_ad")
        activity.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<View>(R.id.textView_dialogRightBtn).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, chosen)
        assertFalse(dialog.isAdded)
    }

    /** The reading screen opens by its intent; its drawer opens on the catalogue and bookmark tabs. */
    @Test
    fun readingScreenOpensWithItsDrawerTabs() {
        val reading = Robolectric.buildActivity(ReadingActivity::class.java, Intent(BookScreens.app, ReadingActivity::class.java))
            .setup().visible().get()
        val drawer = reading.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        BookScreens.await { drawer.isDrawerOpen(GravityCompat.START) }
        val tabs = reading.supportFragmentManager.fragments.single { it is ReadingDrawerFragment }
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager_readingDrawer)
        assertTrue(pager.isShown)
        assertEquals(2, pager.adapter!!.count)
    }
}
