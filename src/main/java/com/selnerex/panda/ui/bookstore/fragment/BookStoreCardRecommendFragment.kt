/*
 * Shows one recommended book as a card inside a bookstore list and opens the reader when the card
 * is tapped. newInstance packs the book bean, source section, id and list position into the
 * arguments, and the lazy properties read each one back once, on first use. initData fills the
 * cover, title, intro, score, writing state, category and icon views from the bean and registers
 * the click handler. onClick starts ReaderBookActivity and sends a click report built from the
 * same values. The companion keeps the most recently created instance in a shared field, which any
 * instance's onDestroy clears.
 */
package com.selnerex.panda.ui.bookstore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.GlideLoadUtils
import com.tellefen.common.utils.report.ApplogReportUtils
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.google.android.material.imageview.ShapeableImageView
import com.selnerex.panda.R
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.util.QuickClickUtils

/**
 * 书店1级列表内的-卡片推荐模块
 */
@Route(path = "/app/BookStoreCardRecommend")
class BookStoreCardRecommendFragment : BaseFragment(), View.OnClickListener {

    val mSourceSection: String? by lazy {
        arguments?.getString("sourceSection")
    }

    val mListBean: BookStoreBookListBean? by lazy {
        arguments?.getSerializable("listBean") as BookStoreBookListBean?
    }

    /**
     * Bundle.getInt gives 0 when the key is absent; the value is null only when the fragment has
     * no arguments at all.
     */
    val mId: Int? by lazy {
        arguments?.getInt("mId")
    }

    //fragment位置
    val mFragmentPos: Int? by lazy {
        arguments?.getInt("fragmentPos")
    }


    companion object {
        /**
         * All instances share this field, and each newInstance call overwrites it, so it holds
         * only the latest fragment.
         */
        private var fragment: BookStoreCardRecommendFragment? = null
        fun newInstance(listBean: BookStoreBookListBean, sourceSection: String,
                        mId: Int, fragmentPos: Int): BookStoreCardRecommendFragment? {
            fragment = BookStoreCardRecommendFragment()
            val bundle = Bundle()
            bundle.putSerializable("listBean", listBean)
            bundle.putString("sourceSection", sourceSection)
            bundle.putInt("mId", mId)
            bundle.putInt("fragmentPos", fragmentPos)
            fragment?.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_cardrecommend_item
    }


    override fun initView() {


    }

    override fun initData() {
        mListBean?.run {
            GlideLoadUtils.getInstance().glideLoad(context, coverUrl,
                    requireView().findViewById<ShapeableImageView>(R.id.bookStore_cardRecommendBookPic),
                    false)

            val bookTitle = requireView().findViewById<TextView>(R.id.bookStore_cardRecommendBookTitle)
            bookTitle?.text = this.bookTitle

            val bookIntro = requireView().findViewById<TextView>(R.id.bookStore_cardRecommendBookIntro)
            bookIntro?.text = this.bookIntro

            val bookStore_score = requireView().findViewById<TextView>(R.id.bookStore_score)
            bookStore_score?.let {
                // A null score is shown as 0.0; otherwise the score's whole field goes into the
                // format string.
                val bookScore = String.format(mContext.getString(R.string.bookstore_num_score_s), if (this.bookScore == null) {"0.0"} else this.bookScore?.whole.toString())
                it.text = bookScore
            }


            val cardRecommendBookState = requireView()
                    .findViewById<TextView>(R.id.bookStore_cardRecommendBookState)
            cardRecommendBookState?.let {
                // Only a writingProcess of 1 shows the finished text; null and every other value
                // show the serial text.
                it.text = getString( if (writingProcess == null) {
                    R.string.main_serial_txt
                } else {
                    if (writingProcess == 1) R.string.main_end_txt else R.string.main_serial_txt
                })
            }

            val bookStoreBookSort = requireView().findViewById<TextView>(R.id.bookStore_cardRecommendBookSort)
            bookStoreBookSort?.text = category?.name

            val sort = requireView().findViewById<TextView>(R.id.bookStore_cardRecommendBookSort)
            sort?.let {
                val name = category?.name
                // A null or empty category name hides the label with INVISIBLE, so the card keeps
                // its spacing.
                if (name.isNullOrEmpty()) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
            val cardRecommendIsFreeIcon = requireView().findViewById<ImageView>(R.id.bookStore_cardRecommendIsFreeIcon)
            // The free icon is shown only when the id passed to newInstance is 15.
            if (mId == 15) {
                cardRecommendIsFreeIcon?.visibility = View.VISIBLE
            } else {
                cardRecommendIsFreeIcon?.visibility = View.INVISIBLE
            }
            val bookView = requireView().findViewById<ConstraintLayout>(R.id.bookStore_cardRecommendBookView)
            bookView?.setOnClickListener(this@BookStoreCardRecommendFragment)

            // The exclusive icon is only ever made visible here; for any other value it keeps the
            // visibility the layout gives it.
            if (this.isSole == 1) {
                val cardRecommendIsSoleIcon = requireView().findViewById<ImageView>(R.id.bookStore_cardRecommendIsSoleIcon)
                cardRecommendIsSoleIcon.visibility = View.VISIBLE
            }

        }
    }


    override fun onSuccessful(bean: Any?, code: Int, extra: Map<*, *>?) {
    }

    override fun onClick(view: View) {
        Tracker.onClick(view)
        // The reader opens only when QuickClickUtils.isFastClick() returns true. Otherwise the tap
        // is tracked but nothing else happens.
        if (QuickClickUtils.isFastClick()) {
            mListBean?.run {
                val intent = Intent(mContext, ReaderBookActivity::class.java)
                intent.putExtra("book_id", bookId)
                // The card's id is sent to the reader as the position extra and is also reported
                // below.
                intent.putExtra("position", mId)
                mContext?.startActivity(intent)
                // The list position is reported one-based; for example, fragmentPos 0 is sent as
                // 1. It is null if the fragment has no arguments.
                ApplogReportUtils.instance.bookDetailViewClick(bookTitle, bookId, authorName, userId,
                        category?.site, category?.name, mId, mSourceSection, mFragmentPos?.plus(1))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the shared reference even when it points to a newer instance, because any
        // destroyed card sets it to null.
        fragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
