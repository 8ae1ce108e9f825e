/*
 * Lays out a plain-text chapter as display rows for a given view width. prepareContent first
 * builds an indented showContent string, with one newline-terminated entry per paragraph, and
 * records paragraph and sentence ranges into it. buildRows then lays out the title at 1.5 times
 * the text size and showContent at the normal size. It walks the characters left to right, adds a
 * fixed gap between neighbours, and breaks a row at each newline or on overflow. It tolerates a
 * small overflow and moves up to two preceding characters down so that a punctuation mark does not
 * open a row.
 */
package app.reader.layout

import android.content.Context
import android.graphics.Paint
import com.tellefen.model.read.ChapterBean
import com.tellefen.model.read.ParagraphBean
import com.tellefen.model.read.RowBean
import com.tellefen.model.read.SentenceBean
import com.selnerex.config.tool.dp2px
import com.selnerex.config.tool.isChinese
import com.selnerex.config.tool.isPunctuation
import com.selnerex.read.reader.config.ReaderConfig
import com.selnerex.read.reader.typesetter.HorizontalSpaceNotEnoughException
import java.util.regex.Pattern

/**
 * 章节内容排版者, 适用于纯文本章节
 */
class ChapterTypesetter(private val mContext: Context): Typesetter {

    /**
     * Title rows come first and have start, end and paragraph forced to 0, so only content rows
     * carry offsets into showContent; the combined list is also stored on chapter.rows.
     */
    override fun layoutChapter(
        chapter: ChapterBean, viewWidth: Float, readerConfig: ReaderConfig
    ): MutableList<RowBean> {
        prepareContent(chapter)
        val rows = mutableListOf<RowBean>()
        buildRows(chapter.title, true, viewWidth, readerConfig).forEach {
            it.start = 0
            it.end = 0
            it.paragraph = 0
            it.isTitle = true
            rows.add(it)
        }
        rows.addAll(buildRows(chapter.showContent, false, viewWidth, readerConfig))
        chapter.rows = rows
        return rows;
    }

    /**
     * Runs only while showContent is empty, so later layouts reuse the cached text and ranges; a
     * chapter whose paragraphs are all blank keeps an empty showContent and repeats this work on
     * every layout.
     */
    private fun prepareContent(chapter: ChapterBean) {
        if(chapter.showContent.isEmpty()) {
            chapter.showContent = ""
            chapter.showParagraph.clear()
            chapter.showSentence.clear()

            val builder = StringBuffer()
            var start = 0
            chapter.paragraphs.forEach {
                val text = chapter.getChapterContent().substring(it.start, it.end)
                val content = text.trim().toString()
                // Blank paragraphs are dropped after trimming, so showParagraph indices need not
                // line up with chapter.paragraphs.
                if(content.isNotEmpty()) {
                    // 增加段落缩进
                    builder.append("　　")
                    builder.append(content)
                    builder.append("\n")
                    // Each range spans the indent through the trailing newline: content "好。"
                    // becomes two indent spaces, the text and a newline, giving the range 0 to 5,
                    // and the next paragraph starts at 5.
                    chapter.showParagraph.add(ParagraphBean().let {
                        it.start = start
                        start = builder.length
                        it.end = builder.length
                        return@let it
                    })
                }
            }
            val showContent = builder.toString()
            chapter.showContent = showContent
            // 匹配每个段落的句尾, 将段落拆分为句子
            chapter.showParagraph.forEach {
                // Matcher offsets are relative to the paragraph substring, so they are shifted by
                // it.start when stored.
                val matcher = Pattern.compile("[。！？；….!?]").matcher(builder.substring(it.start, it.end))
                var lastStart = 0
                val sentences = mutableListOf<SentenceBean>()
                while (matcher.find()) {
                    val end = matcher.end()
                    // A match two characters or less after the previous cut, such as a doubled
                    // "!", creates no sentence and leaves lastStart unchanged, so that text joins
                    // the following sentence.
                    if (end - lastStart > 2) {
                        val sentenceBean = SentenceBean()
                        sentenceBean.start = it.start + lastStart
                        sentenceBean.end = it.start + end
                        sentenceBean.content = chapter.showContent.substring(sentenceBean.start, sentenceBean.end)
                        sentences.add(sentenceBean)
                        lastStart = end
                    }
                }
                // 若还有剩余未添加的则补全整个段落
                if (it.start + lastStart < it.end) {
                    if (sentences.isEmpty()) {
                        val sentenceBean = SentenceBean()
                        sentenceBean.start = it.start + lastStart
                        sentenceBean.end = it.end
                        sentenceBean.content = chapter.showContent.substring(sentenceBean.start, sentenceBean.end)
                        sentences.add(sentenceBean)
                    } else {
                        val last = sentences.last()
                        last.end = it.end
                        last.content = chapter.showContent.substring(last.start, last.end)
                    }
                }
                chapter.showSentence.addAll(sentences)
            }
        }
    }

    /**
     * 将文本排版为行
     * */
    private fun buildRows(text: String, title: Boolean, viewWidth: Float, readerConfig: ReaderConfig): MutableList<RowBean> {
        val rows = mutableListOf<RowBean>()
        val paint = Paint().let {
            // Title text is laid out at one and a half times the configured size, so title rows
            // hold fewer characters.
            if(title) it.textSize = dp2px(readerConfig.textSize * 3 / 2, mContext).toFloat()
            else it.textSize = dp2px(readerConfig.textSize, mContext).toFloat()
            return@let it
        }

        // 中文字宽高平均
        val hzFontWidth = paint.measureText("一")
        // 字符之间的间距
        val rowSpace = dp2px(readerConfig.textSpace.value, mContext)
        // 记录其他字符宽度
        val otherTextWidth = hashMapOf<Char, Float>()

        var row = RowBean()
        // Widths narrower than three CJK characters are rejected before any row is built, so
        // callers must handle HorizontalSpaceNotEnoughException.
        if (viewWidth < 3 * hzFontWidth) {
            // 1. 小于3字宽度
            throw HorizontalSpaceNotEnoughException()
        }
        var currentRowWidth = 0f

        var paragraph = 0
        val chars = text.toCharArray()
        for (i in chars.indices) {
            val c = chars[i]
            // A newline always closes the row and is included in its content, but it adds no entry
            // to charsWidth; the next row starts after it with the incremented paragraph index.
            if (c == '\n') {
                // 2. 换行符
                paragraph++
                row.end = i + 1
                row.content = text.substring(row.start, row.end)
                var extraSpace = viewWidth - currentRowWidth
                // A positive leftover is reset to 0, so the last row of a paragraph records no
                // spare width; only a negative overflow from an accepted squeeze is kept.
                if (extraSpace > 0) {
                    extraSpace = 0f
                }
                row.extraSpace = extraSpace
                rows.add(row)
                row = RowBean()
                row.paragraph = paragraph
                row.start = i + 1
                row.end = i + 1
                currentRowWidth = 0f
                continue
            }

            val width: Float
            // 这里算宽的时候, 若是中文直接按中文字宽算
            if (isChinese(c)) {
                width = hzFontWidth
            } else { // 其他的按符号的宽度算
                if (otherTextWidth.containsKey(c)) {
                    width = otherTextWidth[c]?:0F
                } else {
                    width = paint.measureText(c.toString())
                    otherTextWidth[c] = width
                }
            }

            // The first character of a row gets no leading gap.
            val tempWidth = if (currentRowWidth > 0) {
                width + rowSpace + currentRowWidth
            } else {
                width
            }
            if (tempWidth <= viewWidth) { // 3. 剩余空间可容纳，直接添加当前字符
                row.charsWidth.add(width)
            } else { // 4. 当前剩余空间不足容纳当前字符
                val over = tempWidth - viewWidth
                // With hzFontWidth 40, rowSpace 4, row.start 0 and i 21, the overflow must stay
                // below both 20 and 20 * 4 / 5 = 16; an accepted character leaves currentRowWidth
                // above viewWidth, so this row's extraSpace later comes out negative.
                if (over < hzFontWidth / 2 && over < (i - 1 - row.start) * rowSpace / 5) { // 5. 超出较少，强制容纳当前字符
                    row.charsWidth.add(width)
                } else {
                    var position = i
                    // 新行的起始宽度
                    var nextRowWidth = width
                    // 6. 处理标点符号换行
                    val punctuationNum =
                        if (isPunctuation(c)) { // 当前行超出部分为标点。
                            if (!isPunctuation(chars[i-1])) { // 当前行最后一个字符不是标点
                                val movedWidth = (if (isChinese(chars[i-1])) {
                                    hzFontWidth
                                } else {
                                    otherTextWidth.getOrPut(chars[i-1]) { paint.measureText(chars[i-1].toString()) }
                                }) + rowSpace
                                currentRowWidth -= movedWidth
                                nextRowWidth = width + movedWidth
                                position = i - 1
                                1
                            } else if (!isPunctuation(chars[i-2])) { // 当前行后两个字符不是标点
                                val firstWidth = (if (isChinese(chars[i-2])) {
                                    hzFontWidth
                                } else {
                                    otherTextWidth.getOrPut(chars[i-2]) { paint.measureText(chars[i-2].toString()) }
                                }) + rowSpace
                                val secondWidth = if (isChinese(chars[i-1])) {
                                    hzFontWidth
                                } else {
                                    otherTextWidth.getOrPut(chars[i-1]) { paint.measureText(chars[i-1].toString()) }
                                }
                                val movedWidth = firstWidth + secondWidth + rowSpace
                                currentRowWidth -= movedWidth
                                nextRowWidth = movedWidth + width
                                position = i - 2
                                2
                            } else { // 当前行后两个字符都是标点
                                position = i
                                0
                            }
                        } else { // 当前行超出部分不为标点。
                            position = i
                            0
                        }

                    // The moved widths are taken from the end of the old row and inserted at the
                    // front, so the new row's charsWidth stays in text order, ending with c.
                    val temp = ArrayList<Float>();
                    temp.add(width);
                    for (index in 1..punctuationNum) {
                        // 上方已经添加了一次， 现在需要添加下一个。
                        temp.add(0,row.charsWidth.removeLast());
                    }

                    row.end = position
                    // Unlike the newline case, this spare width is not clamped, so a row broken by
                    // width carries its positive leftover.
                    row.extraSpace = viewWidth - currentRowWidth
                    row.content = text.substring(row.start, row.end)
                    rows.add(row)

                    row = RowBean()
                    row.paragraph = paragraph
                    row.start = position
                    row.end = position
                    row.charsWidth.addAll(temp)
                    // The continue skips the accumulation below, because the new row's width has
                    // already been set here.
                    currentRowWidth = nextRowWidth
                    continue
                }
            }
            currentRowWidth = tempWidth;
        }
        // 最后, 添加剩余的内容
        if (row.start < text.length) {
            row.end = text.length
            row.content = text.substring(row.start, row.end)
            rows.add(row)
        }

        return rows
    }
}
