package com.selnerex.panda.ui.readercore.loader

import android.text.TextPaint
import android.util.TypedValue

import com.tellefen.common.flash.startFlashOrSimpleLogin
import com.tellefen.common.utils.PopHelper
import com.tellefen.common.utils.UserUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.model.read.BookCommentBean
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.page.TxtPage
import com.selnerex.panda.ui.readercore.text.OnCommentListener
import com.selnerex.panda.ui.readercore.text.OnSelectListener
import com.selnerex.panda.ui.readercore.text.SelectionInfo
import com.selnerex.panda.ui.readercore.utils.Paragraph
import com.selnerex.panda.ui.readercore.utils.getParagraph

 /**
  * Builds the Texts view for one page on demand. It sizes the view, sets the page slice of chapter
  * text and applies the paint's size and colour plus the loader's spacing and edges. When
  * paragraph mode is on for the book, it also wires a comment listener. That listener maps the
  * selection back to a paragraph of the whole chapter and opens the loader's comment input, or
  * starts login for a signed-out user.
  */
 class PageTextsFactory(private val viewHeight: Int, private val remainHeight: Int, private val text: CharSequence, private val textStart: Int, private val paragraphIndex: MutableList<Paragraph>?,
                         private val gravity: Int, private val textPaint: TextPaint,
                         private val chapter: TxtChapter, private val completeText: CharSequence,
                        private val loader: PageLoader): Function1<TxtPage, Texts> {
    override fun invoke(page: TxtPage): Texts {

        // The third argument is contentHeight - remainHeight + contentTopEdge. For example, 1000 -
        // 300 + 40 gives 740.
        val result = Texts.obtain(loader.context, viewHeight, loader.disPlayParams.contentHeight -remainHeight +loader.disPlayParams.contentTopEdge , loader.pageStyle)

        result.setBookId(loader.mBookId)

        loader.setText(result,text, page)
        result.enableShowSelectMenu = loader.enableShowSelectMenu
        // textStart is this page's offset inside completeText. Selection positions are relative to
        // the page, so they are shifted by it before any paragraph lookup.
        result.textStart = textStart
        result.paragraphIndex = paragraphIndex
        result.setGravity(gravity)

        result.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
        result.setTextColor(textPaint.color)
        result.setLineSpacing(loader.disPlayParams.lineSpacingExtra, loader.disPlayParams.lineSpacingMultiplier)
        // Both left and right padding use contentLeftEdge, and the view's existing top and bottom
        // padding are kept.
        result.setPadding(loader.disPlayParams.contentLeftEdge, result.paddingTop, loader.disPlayParams.contentLeftEdge, result.paddingBottom)

        // The listeners are attached only when the stored paragraph state for this book is true;
        // otherwise this code sets no selection or comment handling.
        if (MMKVDefaultManager.getInstance()
                .getBookParagraphState(loader.mBookId)) {
            result.setOnSelectListener(object : OnSelectListener {
                override fun onTextSelected(text: CharSequence) {
                }
            })
            result.setOnCommentListener(object: OnCommentListener{
                override fun onComment(selectText: SelectionInfo) {
                    if (UserUtils.isLogin()) {
                        val contentId = chapter.content_id
                        var paragraph: String
                        var paragraphIndex: String
                        val paragraphs = this@PageTextsFactory.paragraphIndex
                        // With no paragraph list, or no paragraph at the selection start, the whole
                        // page text is sent as paragraph "1".
                        if (paragraphs == null || paragraphs.getParagraph(selectText.mStart + textStart) == null) {
                            paragraph = text.toString()
                            paragraphIndex = "1"
                        }else {
                            // The lookup uses the chapter-wide position. A selection at page
                            // position 35 with textStart 1200 looks up position 1235.
                            val i = paragraphs.getParagraph(selectText.mStart + textStart)!!
                            // The paragraph text comes from completeText, not the page text, so a
                            // paragraph that spans pages is sent whole.
                            paragraph = completeText.subSequence(i.trimStart, i.trimEnd)
                                .toString()
                            paragraphIndex = i.index.toString()
                        }
                        val commentBean =
                            BookCommentBean()
                        commentBean.book_id =
                            loader.mBookId
                        commentBean.comment_type = "1"
                        commentBean.content_id = contentId
                        commentBean.paragraph = paragraph
                        commentBean.paragraphIndex = if (paragraphIndex.isNotEmpty()) paragraphIndex.toInt() else 0
                        // The input is cleared before show so that text from an earlier comment
                        // does not carry over. Both calls are skipped if commentInput or its
                        // result is null.
                        loader.commentInput?.invoke()?.cleanInputText()
                        LogUtils.logd(
                            "reader_book_comment=========",
                            "paragraphIndex" + commentBean.paragraphIndex
                        )
                        loader.commentInput?.invoke()?.show(
                            PopHelper.Data(
                                id = commentBean.id,
                                nickname = commentBean.nickname,
                                ext = paragraph,
                                paragraphIndex = commentBean.paragraphIndex
                            )
                        )
                        LogUtils.logi("评论选中 $selectText paragraph:$paragraph content_id:$contentId paragraph_index:$paragraphIndex")
                    } else {
                        // A signed-out user gets the login flow, and no comment data is built.
                        startFlashOrSimpleLogin(loader.context)
                    }
                }
            })
        }
        return result
    }
}
