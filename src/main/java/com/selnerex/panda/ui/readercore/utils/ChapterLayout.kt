package com.selnerex.panda.ui.readercore.utils

import android.text.SpannableStringBuilder
import com.selnerex.panda.ui.readercore.page.Texts
import com.selnerex.panda.ui.readercore.page.TxtChapter

/**
 * One chapter laid out for paging: its title and content text with the views that measured them.
 * Title and titleLayout are null when the chapter has no title; contentParagraphIndex is the
 * paragraph list the typesetting filled.
 */
class ChapterLayout(val titleLayout: Texts?,
                    val title: SpannableStringBuilder?,
                    val contentLayout: Texts,
                    val content: SpannableStringBuilder,
                    val txtChapter: TxtChapter,
                    val contentParagraphIndex: MutableList<Paragraph>)
