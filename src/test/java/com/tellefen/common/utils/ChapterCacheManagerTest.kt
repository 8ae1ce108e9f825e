/*
 * Saves chapter 3 of book 2001 through ChapterCacheManager and reads it back from the returned
 * file. getChapterFile must return null for that chapter before it is saved and for chapter 4
 * afterwards. MMKV and ActivityMgr are set up before the singleton is first fetched.
 */
package com.tellefen.common.utils

import android.app.Application
import com.selnerex.config.tool.ActivityMgr
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Chapter text kept in files: a saved chapter is found again; an unsaved one is not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChapterCacheManagerTest {
    @Test
    fun savedChapterIsReadBackFromItsFile() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        ActivityMgr.init(app) { false }
        val cache = ChapterCacheManager.getInstance()
        assertNull(cache.getChapterFile("2001", 3))
        cache.saveChapterFile("2001", 3, "第三章\n陈默推开木门。")
        assertEquals("第三章\n陈默推开木门。", cache.getChapterFile("2001", 3)!!.readText())
        assertNull(cache.getChapterFile("2001", 4))
    }
}
