/*
 * Adds a tappable comment badge after a paragraph of chapter text. It looks up the stored
 * paragraph comment entries for the chapter. For each entry whose paragraph index matches, it
 * draws an off-screen TextView into a bitmap. It then appends one placeholder character to the
 * builder. That character gets an image span showing the badge and a click span that opens the
 * paragraph comment sheet with the paragraph's details.
 */
@file:JvmName("CommentIconsKt")

package com.selnerex.panda.ui.readercore.page

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.tellefen.common.utils.manager.SettingManager
import com.selnerex.config.tool.LogUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.libraries.fragment.BookReaderParagraphCommentFragment
import com.selnerex.panda.ui.readercore.interfacebehavior.DuanReviewListener
import com.selnerex.panda.ui.readercore.utils.DisplayUtils
import com.umeng.umcrash.UMCrash

fun setCommentIcon(
    context: Context, spannableString: SpannableStringBuilder, chapter: TxtChapter, size: Float,
    tipTextColor: Int, index: Int, s: CharSequence, duanReviewListener: DuanReviewListener
) {
    // The context must be an AppCompatActivity, because any other context throws
    // ClassCastException here, before the lookup runs.
    val activity = context as AppCompatActivity
    val bookChapterComment = SettingManager.getInstance()
        .getBookChapterComment(chapter.bookId, chapter.content_id)
    // A missing or empty stored list leaves the builder untouched.
    if (bookChapterComment == null || bookChapterComment.isEmpty()) return
    bookChapterComment?.apply {
        for (i in this.indices) {
            val bookCommentBean = this.get(i)
            // Each entry matching this paragraph adds its own badge, so duplicate entries append
            // several badges; entries that do not match are skipped.
            if (index == bookCommentBean.paragraphIndex) {
                // The badge text is half the reading text size, for example 40f gives 20 px.
                val bitmap = createCommentBitmap(
                    context, bookCommentBean.totalNum,
                    size / 2, tipTextColor
                )

                // A null bitmap means rendering failed, and then nothing is appended, so the text
                // stays as it was.
                bitmap?.apply {
                    // The start is captured before appending, so both spans cover exactly the one
                    // new character, the range [start, start + 1).
                    val start = spannableString.length
                    spannableString.append(".")
                    spannableString.setSpan(
                        VerticalCenterImageSpan(
                            context,
                            bitmap, DynamicDrawableSpan.ALIGN_BASELINE
                        ), start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A new sheet is built on every tap. The paragraph index is passed as
                            // a string and the count and chapter index as ints, and the sheet is
                            // shown under a fixed tag.
                            val bookRouting = BookReaderParagraphCommentFragment()
                            val bundle = Bundle()
                            bundle.putString("bookId", chapter.bookId)
                            bundle.putString(BookReaderParagraphCommentFragment.CONTENT_ID, chapter.content_id)
                            bundle.putString(BookReaderParagraphCommentFragment.PARAGRAPH_INDEX, index.toString())
                            bundle.putString(BookReaderParagraphCommentFragment.PARAGRAPH, s.toString())
                            bundle.putInt(BookReaderParagraphCommentFragment.TOTAL_NUM, bookCommentBean.totalNum)
                            bundle.putInt(BookReaderParagraphCommentFragment.CHAPTER_INDEX, chapter.chapterIndex)
                            bookRouting.arguments = bundle
                            bookRouting.show((context as AppCompatActivity).supportFragmentManager, "BookReaderCommentFragment")
                        }
                    }, start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                }
            } else if (index > bookCommentBean.paragraphIndex) {
                continue
            } else {
                continue
            }
        }
    }
}

/**
 * 创建评论小标志
 */
private fun createCommentBitmap(
    context: Context,
    totalNum: Int,
    textSize: Float,
    textColor: Int
): Bitmap? {
    val icon: Bitmap?
    try {
        // The view is never attached to a window, so it is measured and laid out by hand. Without
        // that its size is zero and the drawing cache holds nothing.
        val rl = TextView(context)
        // A zero count shows only the comment drawable at the right edge, while a nonzero count
        // shows the number over a background.
        if (totalNum == 0) {
            rl.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.dynamic_item_comment_icon, 0
            )
            rl.includeFontPadding = false
            rl.setPadding(DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(3), 0)
            // The width is unconstrained, with the screen width only as a hint, and the height is
            // fixed at exactly 46 px.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                DisplayUtils.getScreenWidth( context ),
                View.MeasureSpec.UNSPECIFIED
            )
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(46, View.MeasureSpec.EXACTLY)
            rl.gravity = Gravity.RIGHT
            rl.measure(widthMeasureSpec, heightMeasureSpec)
            rl.layout(0, 0, rl.measuredWidth, rl.measuredHeight)
            // This renders the laid-out view into the cache bitmap that is read back below.
            rl.buildDrawingCache()
        } else {
            rl.setBackgroundResource(R.drawable.reader_comment_num_bg)
            rl.text = totalNum.toString()
            rl.setTextColor(textColor)
            rl.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            rl.includeFontPadding = false
            rl.setPadding(
                DisplayUtils.dpToPx(5),
                0,
                DisplayUtils.dpToPx(3),
                DisplayUtils.dpToPx(1)
            )
            rl.gravity = Gravity.CENTER
            rl.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DisplayUtils.getScreenWidth( context ),
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(46, View.MeasureSpec.EXACTLY)
            )
            rl.layout(0, 0, rl.measuredWidth, rl.measuredHeight)
            rl.buildDrawingCache()
        }
        icon = rl.drawingCache
    } catch (e: Exception) {
        // Any failure is logged and reported with a custom tag, and null is returned so the caller
        // skips the badge.
        LogUtils.loge("create bitmap failed $e", e)
        UMCrash.generateCustomLog(e, "CommentIcons_createCommentBitmap")
        return null
    }
    return icon
}
