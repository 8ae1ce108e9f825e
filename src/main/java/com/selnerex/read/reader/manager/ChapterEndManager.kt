/*
 * Builds the chapter-end extra page inside an ExtraView, in two layout variants. Each bind method
 * inflates a data-bound layout, fills in the chapter, the page style and the activity as
 * presenter, then adds the root to the ExtraView. It also routes comment and reward clicks to
 * activity dialogs. The caller's onCommentNumber receives a callback through which it reports the
 * comment count. The ExtraView's onReDraw and onRecycle hooks are replaced, so later style changes
 * re-bind pageStyle and recycling removes the inflated root.
 */
package com.selnerex.read.reader.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.reader.settings.PageTurnMode
import com.tellefen.model.read.ChapterBean
import com.selnerex.read.R
import com.selnerex.read.databinding.ReadExtraBookChapterEndBinding
import com.selnerex.read.databinding.ReadExtraBookChapterEndMoreBinding
import com.selnerex.read.reader.extra.ExtraView
import com.selnerex.read.view.ReadCoreActivity

/**
 * Desc: 章节末尾视图逻辑
 *
 */
object ChapterEndManager {

    //正文结尾
    fun bindChapterEnd(activity: ReadCoreActivity, data: ChapterBean,
                       parentView: ExtraView, width: Float, height: Float,
                       onCommentNumber : ((Int?) -> Unit)->Unit) {
        // Inflated with attachToRoot false so that addView below is the only attach; attaching
        // here too would leave the root with a parent already.
        val binding = DataBindingUtil.inflate<ReadExtraBookChapterEndBinding>(LayoutInflater.from(activity),
                R.layout.read_extra_book_chapter_end,
                parentView, false)
        binding.chapter = data
        binding.pageStyle = parentView.readerConfig.pageStyle
        binding.presenter = activity
        // showFlag is true only when pages turn by scrolling.
        binding.showFlag = parentView.readerConfig.pageAnim == PageTurnMode.SCROLL

        parentView.addView(binding.root)

        // A count of null or 0 hides the counter; a count of 12 shows the text "12".
        onCommentNumber {
            if (it == null || it == 0) binding.tvCommentNumber.visibility = View.GONE
            else {
                binding.tvCommentNumber.visibility = View.VISIBLE
                binding.tvCommentNumber.text = it.toString()
            }
        }

        binding.viewBottom.setOnClickListener {
                activity.showCommentDialog()
        }

        binding.viewCover.setOnClickListener {
                activity.showRewardDialog()
        }

        // Assigning replaces any earlier handler, so only the most recently bound layout follows
        // page-style changes.
        parentView.onReDraw = {
            binding.pageStyle = it
        }

        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }
    }

    fun bindChapterEndMore(activity: ReadCoreActivity, data: ChapterBean,
                           parentView: ExtraView, width: Float, height: Float,
                           onCommentNumber : ((Int?) -> Unit)->Unit) {
        // Same flow as bindChapterEnd, but with no showFlag binding.
        val binding = DataBindingUtil.inflate<ReadExtraBookChapterEndMoreBinding>(LayoutInflater.from(activity),
                R.layout.read_extra_book_chapter_end_more,
                parentView, false)
        binding.chapter = data
        binding.pageStyle = parentView.readerConfig.pageStyle
        binding.presenter = activity

        // The computed size is not applied to the root view
        val layoutParam = FrameLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT)
        // toInt truncates, so a height of 1919.6 becomes 1919.
        layoutParam.height = height.toInt()
        layoutParam.width = width.toInt()

        parentView.addView(binding.root)

        binding.viewBottom.setOnClickListener {
                activity.showCommentDialog()
        }

        binding.viewCover.setOnClickListener {
                activity.showRewardDialog()
        }

        onCommentNumber {
            if (it == null || it == 0) binding.tvCommentNumber.visibility = View.GONE
            else {
                binding.tvCommentNumber.visibility = View.VISIBLE
                binding.tvCommentNumber.text = it.toString()
            }
        }

        parentView.onReDraw = {
            binding.pageStyle = it

        }

        // Detaches only this binding's root, leaving other children of parentView in place.
        parentView.onRecycle = {
            parentView.removeView(binding.root)
        }
    }
}
