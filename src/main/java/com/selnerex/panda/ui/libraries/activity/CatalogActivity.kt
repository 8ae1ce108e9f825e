/*
 * Shows a book's catalog and bookmarks as two swipeable pages with a tab strip above them.
 * initData reads bookId, catalogFrom and openAction from the launching intent and gives both
 * fragments bookId and catalogFrom. It then builds the pager adapter and a CommonNavigator whose
 * two titles switch the ViewPager when tapped, and links the indicator to the pager. The
 * ReaderCatalogView callbacks have empty bodies.
 */
package com.selnerex.panda.ui.libraries.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.SizeUtils
import com.tellefen.model.common.BookMark
import com.selnerex.panda.R
import com.selnerex.panda.adapter.libraries.LibrariesFragmentPagerAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.libraries.fragment.CatalogBookmarkFragment
import com.selnerex.panda.ui.libraries.fragment.CatalogFragment
import com.selnerex.panda.view.HomeContract
import com.selnerex.widget.magicindicator.MagicIndicator
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

class CatalogActivity : BaseActivity<Any?>(), HomeContract.ReaderCatalogView {
    @JvmField
    @BindView(R.id.viewPager_catalogList)
    var viewPager_catalogList: ViewPager? = null
    private var catalogFragment: CatalogFragment? = null
    private var catalogBookmarkFragment: CatalogBookmarkFragment? = null
    /**
     * Page order comes from the order of adds in initData: the catalog is index 0 and the
     * bookmarks are index 1. The tab titles depend on this order.
     */
    private var fragments: MutableList<Fragment>? = null
    private var catalogFrom: String? = null
    private var openAction: String? = null
    var mCommonNavigator: CommonNavigator? = null //内置tab
    private var bookId: String? = null


    /**
     * The back arrow imageView_catalogBack is the only close action wired in this activity, and it calls back().
     */
    @OnClick(
        R.id.imageView_catalogBack,
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.imageView_catalogBack -> back()
        }
    }

    override fun getLayoutId(): Int = R.layout.catalog_activity

    override fun showToolBar(): Boolean {
        return false;
    }

    override fun initView() {
    }

    override fun initData() {
        //获取上一页传的参数
        val intent = intent
        bookId = intent.getStringExtra("bookId")
        catalogFrom = intent.getStringExtra("catalogFrom")
        openAction = intent.getStringExtra("openAction")
        // The same Bundle instance becomes the arguments of both fragments, so both read identical
        // bookId and catalogFrom values. openAction is not put into it.
        val bundle = Bundle()
        bundle.putString("bookId", bookId)
        bundle.putString("catalogFrom", catalogFrom)
        catalogFragment = CatalogFragment()
        catalogFragment!!.arguments = bundle
        catalogBookmarkFragment = CatalogBookmarkFragment()
        catalogBookmarkFragment!!.arguments = bundle
        // The adapter's pages follow this list. If a fragment is added or the order changes,
        // getCount and the title choice in getTitleView must change to match.
        fragments = ArrayList<Fragment>()
        fragments?.add(catalogFragment!!)
        fragments?.add(catalogBookmarkFragment!!)
        val mFragmentPagerAdapter = LibrariesFragmentPagerAdapter(supportFragmentManager, fragments)
        //ViewPager加载Adapter
        viewPager_catalogList?.setAdapter(mFragmentPagerAdapter)
        mCommonNavigator = CommonNavigator(this)
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Hard-coded to match the two fragments in the list. A third fragment would get no
                // tab unless this number changes.
                return 2
            }

            override fun getTitleView(context: Context, index: Int): IndicatorSelectionListener {
                val simplePagerTitleView: TxtPagerTitleView = TxtPagerTitleView(
                    mContext
                )
                // Index 0 gets the directory title and every other index gets the bookmark title.
                simplePagerTitleView.text =
                    if (index == 0) getString(R.string.listen_book_directory_txt) else getString(R.string.bookmark_text)
                // dp2px turns 17dp into pixels for the current screen density, for example about
                // 51 on a density-3 screen.
                simplePagerTitleView.textSize = SizeUtils.dp2px(17f).toFloat()
                simplePagerTitleView.textColor = resources.getColor(R.color.color_333333)
                simplePagerTitleView.chooseColor = resources.getColor(R.color.color_3385FD)
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The click is reported to Tracker first. Each title's listener captures
                        // its own index, so tapping the title at index 1 moves the pager to the
                        // bookmark page.
                        Tracker.onClick(view)
                        if (viewPager_catalogList != null) {
                            viewPager_catalogList?.setCurrentItem(index)
                        }
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IndicatorPageListener {
                return ImgPagerIndicator(mContext, R.drawable.bookstore_indicator_icon)
            }
        }
        // The indicator is looked up directly rather than bound. If this id is missing while the
        // pager exists, the !! in the bind call throws.
        val magicIndicator: MagicIndicator? = findViewById(R.id.catalog_magicIndicator)
        magicIndicator?.navigator = mCommonNavigator
        if (viewPager_catalogList != null) {
            bind(
                magicIndicator!!,
                viewPager_catalogList!!
            )
        }
        if (viewPager_catalogList != null) {
            // Each run of initData starts on the catalog page at index 0.
            viewPager_catalogList!!.currentItem = 0
        }

    }

    /**
     * Results passed to this callback are ignored because its body is empty.
     */
    override fun onSuccessful(data: Any?, code: Int, extraData: Map<*, *>?) {

    }

    override fun skipToChapter(chapterOrder: Int, contentid: String) {
    }

    override fun skipToMark(mark: BookMark) {
    }
}
