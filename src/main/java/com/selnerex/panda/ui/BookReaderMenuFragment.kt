/*
 * Shows the reader's side menu as two swipeable pages under a tab strip: a catalog page and a
 * bookmark page. initView reads the book id and source from this fragment's arguments and hands
 * both to the two child fragments. It then puts the children in a pager, catalog first, and links
 * a two-tab indicator to that pager. The child references kept in fields let callers refresh the
 * catalog and pass visibility hints down, but both stay null until initView has run.
 */
package com.selnerex.panda.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.tracker.Tracker
import com.tellefen.common.utils.SizeUtils
import com.selnerex.panda.R
import com.selnerex.panda.adapter.libraries.LibrariesFragmentPagerAdapter
import com.selnerex.panda.fishballbase.BaseFragment
import com.selnerex.panda.ui.libraries.fragment.CatalogBookmarkFragment
import com.selnerex.panda.ui.libraries.fragment.CatalogFragment
import com.selnerex.widget.magicindicator.MagicIndicator
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener

/**
 * 阅读菜单
 */
class BookReaderMenuFragment : BaseFragment(){

    var mCommonNavigator: CommonNavigator? = null
    var mCurPos: Int = 0
    private var catalogFragment: CatalogFragment? = null
    private var catalogBookmarkFragment: CatalogBookmarkFragment? = null
    var fragments: MutableList<Fragment>? = null

    var catalogFrom: String? = ""
    var bookId:String?=""

    override fun getLayoutId(): Int {
        return R.layout.reader_catalog_out_fragment
    }

    override fun initView() {
        // The back button from the layout is hidden with INVISIBLE, so it still takes up its
        // space.
        val backView = requireView().findViewById<ImageView>(R.id.imageView_catalogBack)
        backView?.setVisibility(View.INVISIBLE)
        bookId = arguments?.getString("bookId")
        catalogFrom = arguments?.getString("catalogFrom")
        // One Bundle object becomes the arguments of both child fragments, so both see the same
        // bookId and catalogFrom. Either value is null when its key is absent.
        val bundle = Bundle()
        bundle.putString("bookId",bookId)
        bundle.putString("catalogFrom",catalogFrom)
        catalogFragment = CatalogFragment()
        catalogFragment?.arguments = bundle
        catalogBookmarkFragment = CatalogBookmarkFragment()
        catalogBookmarkFragment?.arguments  = bundle
        // The order here matters: the catalog must be page 0 and the bookmark page must be page 1.
        // getTitleView picks its title by position 0 versus any other position, and getCount
        // returns 2 to match this list.
        fragments = ArrayList()
        (fragments as ArrayList<Fragment>).add(catalogFragment!!)
        (fragments as ArrayList<Fragment>).add(catalogBookmarkFragment!!)
        val pagerAdapter = LibrariesFragmentPagerAdapter(childFragmentManager, fragments)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager_readingDrawer)
        viewPager.adapter = pagerAdapter

        // 配置顶部magic_indicator
        mCommonNavigator = CommonNavigator(requireContext())

        mCommonNavigator?.let { navigator ->
            navigator.adapter = object : CommonNavigatorAdapter() {
                //定义指示器 某种指定的效果
                override fun getIndicator(context:Context): IndicatorPageListener{
                    val indicator = ImgPagerIndicator(mContext,R.drawable.bookstore_indicator_icon)
                    return indicator
                }
                override fun getTitleView(context:Context, position: Int): IndicatorSelectionListener {
                    val titleStrView = TxtPagerTitleView(mContext)
                    // Position 0 gets the directory title, and every other position gets the
                    // bookmark title.
                    var titleStr = if (position==0) getString(R.string.listen_book_directory_txt) else getString(R.string.bookmark_text)
                    titleStrView.text = titleStr
                    titleStrView.textSize = SizeUtils.dp2px(17f).toFloat()
                    titleStrView.textColor = resources.getColor(R.color.color_333333)
                    titleStrView.chooseColor = resources.getColor(R.color.color_3385FD)
                    titleStrView.setOnClickListener {
                        Tracker.onClick(it)
                        // Tapping a tab looks up the pager again and jumps to that tab's position;
                        // for example, tapping position 1 shows the bookmark page.
                        requireView().findViewById<ViewPager>(R.id.viewPager_readingDrawer)?.setCurrentItem(position)
                    }
                    return titleStrView
                }
                override fun getCount(): Int {
                    return 2
                }

            }
            val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.catalog_magicIndicator)
            magicIndicator?.navigator = mCommonNavigator
            val magicIndicator2 = requireView().findViewById<MagicIndicator>(R.id.catalog_magicIndicator)
            // bind ties the indicator to the pager so that swiping pages moves the tab selection.
            // The pager then starts on the catalog page.
            bind(magicIndicator2, viewPager)
            viewPager?.setCurrentItem(0)
        }
    }

    override fun initData() {}

    override fun onSuccessful(o: Any?, code: Int, extra: Map<*,*>?) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards a refresh to the catalog page, and does nothing before initView has created it.
     */
    fun notifyMenuAdapter(){
        catalogFragment?.notifyAdapter()
    }

    fun getCatalogBookmarkFragment(): CatalogBookmarkFragment? {
        return catalogBookmarkFragment
    }

    /**
     * Replaces only the field; the pager keeps the fragment that initView already added to its
     * list.
     */
    fun setCatalogBookmarkFragment(catalogBookmarkFragment: CatalogBookmarkFragment?) {
        this.catalogBookmarkFragment = catalogBookmarkFragment
    }

    fun getCatalogFragment(): CatalogFragment? {
        return catalogFragment
    }

    /**
     * Like the bookmark setter, this leaves the pager's catalog page unchanged.
     */
    fun setCatalogFragment(catalogFragment: CatalogFragment?) {
        this.catalogFragment = catalogFragment
    }

    /**
     * Passes the visibility hint down to both child pages. Before initView both are null and are
     * skipped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        catalogFragment?.setUserVisibleHint(isVisibleToUser)
        catalogBookmarkFragment?.setUserVisibleHint(isVisibleToUser)
    }
}
