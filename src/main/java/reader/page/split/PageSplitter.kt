/*
 * Turns one chapter's rows into an ordered page list for a given width and height; full, mini and
 * plain splitters implement it.
 */
package reader.page.split

import com.tellefen.model.read.ChapterBean
import com.selnerex.read.reader.PageInfo
import com.selnerex.read.reader.config.ReaderConfig
import app.reader.chapter.ExtraViewFactory
import app.reader.controller.ReaderController

interface PageSplitter {
    fun split(
        chapter: ChapterBean,
        width: Float,
        height: Float,
        dataProvider: ReaderController,
        extraViewFactory: ExtraViewFactory,
        config: ReaderConfig
    ): List<PageInfo>
}
