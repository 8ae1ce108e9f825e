/*
 * Shows a top-anchored dialog with a carousel of the books passed in under the "books" argument,
 * plus a footer item that opens the full reading-record list. The same list seeds the view model,
 * and the adapter renders the view model's dataList: BookBriefBean entries become book cards and
 * any other entry becomes the footer. The title shows a page counter whose total is the book count
 * capped at 10. loadPreview's callback sets the first counter and attaches the snap helper, and
 * the page listener updates the counter as the carousel moves.
 */
package com.selnerex.book.view

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellefen.model.book.BookBriefBean
import com.selnerex.book.R
import com.selnerex.book.adapter.MultiTypeAdapter
import com.selnerex.book.databinding.BookDialogFragmentReadRecordBinding
import com.selnerex.book.viewmodel.ReadRecordDialogViewModel
import com.selnerex.config.adapter.ItemClickPresenter
import com.selnerex.config.fragment.ShadowDialogFragment
import com.selnerex.config.tool.AppTool
import com.selnerex.config.tool.argument
import com.selnerex.config.tool.dp2px
import com.selnerex.widget.layoutmanager.CarouselLayoutManager
import com.selnerex.widget.layoutmanager.CenterSnapHelper
import com.selnerex.widget.layoutmanager.ViewPagerLayoutManager

import app.book.binding.BookNavigator

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(path = "/book/dialog_read_record")
class ReadRecordDialogFragment : ShadowDialogFragment<BookDialogFragmentReadRecordBinding>(),
    ItemClickPresenter<Any> {

    /**
     * Read lazily from the fragment arguments with an empty list as the default, and handed to the
     * view model, so both see the same list instance.
     */
    private val books: ArrayList<BookBriefBean> by lazy {
        argument("books", ArrayList<BookBriefBean>())
    }
    /**
     * Koin builds the view model with the books list as its only parameter, so touching viewModel
     * also resolves books first.
     */
    private val viewModel: ReadRecordDialogViewModel by viewModel {
        parametersOf(books)
    }

    /**
     * Given to the base dialog so that it is placed at the top of the screen.
     */
    override val gravity: Int get() = Gravity.TOP

    override fun getLayoutId(): Int {
        return R.layout.book_dialog_fragment_read_record
    }

    override fun initView() {
        bindingView.viewModel = viewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
        // The offset subtracts the width of an item at minimum scale and the margin, for example
        // 1080 − 300 × 0.8 − 48 = 792 px at 3 px per dp; the 0.8 matches setMinScale below.
        val itemMargin = dp2px(16)
        val horizontalOffset =
            (AppTool.getScreenWidth() - dp2px(100) * 0.8f - itemMargin).toInt()
        bindingView.rvRecordList.run {
            // Items shrink to 80% as they move away from the centre, and at most five are laid out
            // at once.
            layoutManager =
                CarouselLayoutManager(
                    CarouselLayoutManager.Builder(
                        context, horizontalOffset
                    ).setMinScale(0.8f).setMaxVisibleItemCount(5)
                ).also {
                    it.setPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
                        // Position is zero-based, so on a list of 14 books position 2 shows
                        // "(3/10)" and position 12 shows the bare title; the catch also absorbs
                        // getString failing when the fragment is no longer attached.
                        override fun onPageSelected(position: Int) {
                            if (viewModel.dataList.isNotEmpty()) {
                                try {
                                    // The page counter only covers the first ten books
                                    if (position > 9) {
                                        bindingView.tvTitle.text =
                                            getString(R.string.reading_notes_text)
                                    } else {
                                        bindingView.tvTitle.text =
                                            getString(R.string.reading_notes_text) +
                                                    " (${position + 1}/${books.size.coerceAtMost(10)})"
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        // Intentionally empty; only selection changes update the title.
                        override fun onPageScrollStateChanged(position: Int) {
                        }
                    })
                }
            // Reading dataAdapter here creates it lazily, which needs a non-null context because
            // of context!!.
            adapter = dataAdapter
        }
        // Snapping is attached only after the preview has loaded, and the counter starts at
        // "(1/n)" because the first page is showing. On an empty list the title is left as it was.
        viewModel.loadPreview {
            CenterSnapHelper().attachToRecyclerView(bindingView.rvRecordList)
            if (viewModel.dataList.isNotEmpty()) {
                bindingView.tvTitle.text =
                    getString(R.string.reading_notes_text) + " (1/${books.size.coerceAtMost(10)})"
            }
        }
    }

    /**
     * Clicks are filtered through AppTool.singleClick. The cover and its text open the reader only
     * for book items, while the more-records item opens the list screen with type 0.
     */
    override fun onItemClick(view: View?, item: Any) {
        if (view != null) {
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.iv_gallery_cover, R.id.tv_gallery_txt -> {
                        if (item is BookBriefBean) {
                            BookNavigator.openReader(item)
                        }
                    }

                    R.id.tv_more_record -> {
                        ARouter.getInstance().build("/book/readRecordList").run {
                            with(Bundle().apply {
                                putInt("type", 0)
                            }).navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares viewModel.dataList, so whatever the view model puts there is what the carousel shows.
     * The resolver's ids 1 and 2 must match the addItemType registrations below.
     */
    private val dataAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(
            context!!,
            viewModel.dataList,
            object : MultiTypeAdapter.ItemViewTypeResolver {
                override fun getItemViewType(item: Any): Int {
                    return if (item is BookBriefBean) 1 else 2
                }
            }).apply {
            addItemType(1, R.layout.book_item_read_record_dialog_book)
            addItemType(2, R.layout.book_item_read_record_dialog_footer)
            setItemPresenter(this@ReadRecordDialogFragment)
        }
    }
}
