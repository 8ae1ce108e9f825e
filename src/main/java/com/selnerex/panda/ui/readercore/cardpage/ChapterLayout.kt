/*
 * Holds the finished layout of one chapter: the optional title and its measured view, the typeset
 * content and its view, the source chapter, and its paragraph index list.
 */
package com.selnerex.panda.ui.readercore.cardpage

import android.text.SpannableStringBuilder

import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter
import com.selnerex.panda.ui.readercore.utils.Paragraph

 /**
  * The title and titleLayout are both null when the chapter has no title. contentParagraphIndex is
  * the same list the typesetting step filled for content.
  */
 class ChapterLayout(val titleLayout: Texts?,
                    val title: SpannableStringBuilder?,
                    val contentLayout: Texts,
                    val content: SpannableStringBuilder,
                    val txtChapter: TxtChapter,
                    val contentParagraphIndex: MutableList<Paragraph>)
