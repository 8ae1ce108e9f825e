/*
 * Hosts a search box above a two-page ViewPager, with a suggestion list shown between them while
 * the user types. Each text change sends a keyword request through SearchHttpClient, and the reply
 * comes back in onSuccessful, which adds a header row and refreshes searchKeyAdapter. Confirming a
 * search hides the list and hands mSearchText to the fragment on page mCurPos, either a
 * SearchBookFragment or a WebImportFragment. mSearchText, mCurPos and isHotSearch are shared
 * across the watcher, editor, page and click callbacks, and onTextChanged always runs before
 * afterTextChanged for the same edit.
 */
package com.selnerex.panda.ui.shelf.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tellefen.common.network.Environment
import com.tellefen.common.network.search.SearchHttpClient
import com.tellefen.common.utils.SizeUtils
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.model.search.SearchKeyDto
import com.selnerex.config.tool.SoftKeyboardUtils
import com.selnerex.panda.R
import com.selnerex.panda.adapter.libraries.search.SearchKeyAdapter
import com.selnerex.panda.adapter.user.ShelfImportBookFragmentPagerAdapter
import com.selnerex.panda.fishballbase.BaseActivity
import com.selnerex.panda.ui.readercore.ReaderBookActivity
import com.selnerex.panda.ui.shelf.fragment.SearchBookFragment
import com.selnerex.panda.ui.shelf.fragment.WebImportFragment
import com.selnerex.panda.view.HomeContract
import d.m.f.e.indicator.IndicatorPageListener
import d.m.f.e.indicator.IndicatorSelectionListener
import com.selnerex.widget.magicindicator.helper.CommonNavigatorAdapter
import com.selnerex.widget.magicindicator.helper.bind
import com.selnerex.widget.magicindicator.view.CommonNavigator
import com.selnerex.widget.magicindicator.view.ImgPagerIndicator
import com.selnerex.widget.magicindicator.view.TxtPagerTitleView

import kotlinx.android.synthetic.main.shelf_import_activity.*

@Route(path = "/app/ShelfImportBook")
class ShelfImportBookActivity : BaseActivity<Any>(),
    TextView.OnEditorActionListener,
    TextWatcher,
    HomeContract.SearchView {

    // Created in initView; the other methods reach the fragment on the current page through
    // getItem(mCurPos) on this adapter.
    var shelfImportBookFragmentPagerAdapter: ShelfImportBookFragmentPagerAdapter? = null
    // Updated only in onPageSelected; page 0 is treated as the in-app book search and page 1 as
    // the web import page (onBackPressed casts page 1 to WebImportFragment).
    var mCurPos: Int = 0
    var mCommonNavigator: CommonNavigator? = null
    // Read from the "search_source" extra in initView and passed on to the pager adapter.
    var mSearchSource: String? = ""
    // Mirrors editText_search and is refreshed in onTextChanged, so it is already current when
    // afterTextChanged or setSearchData reads it.
    var mSearchText: String = ""
    // Set by searchHotText so that the onTextChanged fired by its own setText skips the suggestion
    // request; onTextChanged resets it in that same call.
    var isHotSearch = false
    /**
     * 关键词搜索结果
     */
    val searchKeyDtoList: MutableList<SearchKeyDto?> = arrayListOf()
    // The adapter holds this same list, so onSuccessful changes the list in place and then calls
    // notifyDataSetChanged.
    val searchKeyAdapter = SearchKeyAdapter(R.layout.search_key_item, searchKeyDtoList)


    override fun getLayoutId(): Int = R.layout.shelf_import_activity

    override fun initData() {
    }


    // Hides suggestions and keyboard, then pushes mSearchText to the current page; only
    // WebImportFragment and SearchBookFragment receive it.
    private fun setSearchData() {
        searchList.visibility = View.GONE
        SoftKeyboardUtils.hideSoftKeyboard(this)
        val fragment =
            shelfImportBookFragmentPagerAdapter?.getItem(mCurPos) as Fragment
        if (fragment is WebImportFragment) {
            fragment.setSearchText(mSearchText)
        }else if (fragment is SearchBookFragment){
            fragment.setSearchText(mSearchText)
        }

    }

    // Wires the suggestion RecyclerView: a vertical divider, a linear layout, and the shared
    // adapter.
    private fun setSearchInputView() {
        val divider =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(mContext, R.drawable.recyclerview_divider_shape)
        divider.setDrawable(drawable!!)
        searchList.addItemDecoration(divider)
        searchList.layoutManager = LinearLayoutManager(this)
        searchList.adapter = this.searchKeyAdapter
        this.searchKeyAdapter.addChildClickViewIds(R.id.linearLayout_searchView)
        this.searchKeyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                // Ignores taps when the list is empty or the position is beyond its end.
                if (searchKeyDtoList.size <= 0 || position >= searchKeyDtoList.size) return
                val searchKeyDto: SearchKeyDto? = searchKeyDtoList[position]
                // A row with a non-empty contentId opens that book in ReaderBookActivity; any
                // other row acts as a request to run the typed search.
                if (!TextUtils.isEmpty(searchKeyDto!!.contentId)) {
                    val it = Intent(
                        this@ShelfImportBookActivity,
                        ReaderBookActivity::class.java
                    )
                    it.putExtra("book_id", searchKeyDto.contentId)
                    it.putExtra("position", 1)
                    this@ShelfImportBookActivity.startActivity(it)
                    // Clearing the box fires the watcher: onTextChanged hides the list, then
                    // afterTextChanged calls setSearchData, which hands the now-empty text to the
                    // current page.
                    editText_search.setText("")

                } else if (!TextUtils.isEmpty(mSearchText)) {
                    setSearchData()
                }
            }
        })

    }


    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }


    // The delete icon shows only while there is text; emptying the box also resets the current
    // page through setSearchData.
    override fun afterTextChanged(editable: Editable?) {
        val searchText = editText_search.text.toString()
        if (!TextUtils.isEmpty(searchText)) {
            imageViewDelete.visibility = View.VISIBLE
        } else {
            setSearchData()
            imageViewDelete.visibility = View.GONE
        }
    }


    override fun initView() {

        if (intent != null) {
            mSearchSource = intent.getStringExtra("search_source")
        }

        imageView_searchBack.setOnClickListener {
            finish()
        }
        editText_search.addTextChangedListener(this)
        editText_search.setOnEditorActionListener(this)
        setSearchInputView()
        // Built after the listeners are attached, with the text the box holds at this moment and
        // the source taken from the intent.
        shelfImportBookFragmentPagerAdapter = ShelfImportBookFragmentPagerAdapter(
            supportFragmentManager,
            editText_search.text.toString(),
            mSearchSource
        )
        viewPager_shelfImport.adapter = shelfImportBookFragmentPagerAdapter
        // With two pages, a limit of 2 keeps both fragments attached while the user switches
        // between them.
        viewPager_shelfImport.offscreenPageLimit = 2
        viewPager_shelfImport.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {


            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each title method forwards the current text only if the page holds the matching
            // fragment type and the text is non-empty.
            override fun onPageSelected(position: Int) {
                mCurPos = position
                if (mCurPos == 0) {
                    setSearchBookTitle()
                } else {
                    setWebSearchTitle()
                }
            }

        })

        imageViewDelete.setOnClickListener {
            if (!TextUtils.isEmpty(editText_search.text.toString())) {
                editText_search.setText("")
            }
        }


        mCommonNavigator = CommonNavigator(mContext!!)
        mCommonNavigator?.adapter = object :
            CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return 1
            }

            override fun getTitleView(context: Context?, position: Int): IndicatorSelectionListener? {
                val titleStr = getString(
                    if (position == 0) {
                        R.string.station_results_text
                    } else {
                        R.string.search_books_all_over_the_internet_text
                    }
                )
                val simplePagerTitleView = TxtPagerTitleView(mContext)
                simplePagerTitleView.text = titleStr
                simplePagerTitleView.textSize = SizeUtils.dp2px(17f).toFloat()
                simplePagerTitleView.textColor =
                    resources.getColor(R.color.color_40000000)
                simplePagerTitleView.chooseColor =
                    resources.getColor(R.color.color_3385FD)

                // Tapping a title moves the pager to that title's position.
                simplePagerTitleView.setOnClickListener {
                    if (viewPager_shelfImport != null) {
                        viewPager_shelfImport?.currentItem = position
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IndicatorPageListener? {
                return ImgPagerIndicator(mContext, R.drawable.bookstore_indicator_icon)
            }
        }


        tabMagicIndicator_shelfImport?.navigator = mCommonNavigator
        // Binding keeps the indicator's selection in step with pager swipes.
        tabMagicIndicator_shelfImport.bind(viewPager_shelfImport)
        // At startup mSearchText is normally empty, so this returns early.
        setSearchBookTitle()
    }

    override fun showToolBar(): Boolean = false

    // Only API_SEARCH_KEY replies are handled. If three keywords come back, the list becomes a
    // header row plus the three items, four rows in total, and the header embeds mSearchText in a
    // font-colour tag. If none come back, the list is a single "not matched" row.
    override fun onSuccessful(t: Any?, what: Int, map: Map<*, *>?) {
        if (what == Environment.API_SEARCH_KEY) {
            val list = t as MutableList<SearchKeyDto?>
            searchKeyDtoList.clear()
            searchKeyDtoList.addAll(list)
            val head = SearchKeyDto()
            if (searchKeyDtoList.size > 0) {
                head.contentName =
                    getString(R.string.with_text) + "“<font color='#3385FD'>" + mSearchText + "</font>”" + getString(
                        R.string.search_for_keywords_text
                    )
                searchKeyDtoList.add(0, head)
            } else {
                searchKeyDtoList.clear()
                head.contentName =
                    getString(R.string.exact_content_not_matched_text)
                searchKeyDtoList.add(0, head)
            }
            searchKeyAdapter.notifyDataSetChanged()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 0 and 3 are EditorInfo.IME_ACTION_UNSPECIFIED and IME_ACTION_SEARCH. Returning false
        // leaves the default editor handling in place.
        if (actionId == 0 || actionId == 3) {
            // An empty query does nothing. Otherwise the search runs, then the term is reported
            // through ALiSLS hotSearch.
            if (!TextUtils.isEmpty(mSearchText)) {
                setSearchData()
                ALiSLS.getInstance()!!.hotSearch(mSearchText)
            }
        }

        return false
    }

    // A non-empty edit clears the old suggestions and requests new ones, passing this activity as
    // the view so that results arrive in onSuccessful. An empty edit, or one made by
    // searchHotText, just hides the list and clears isHotSearch.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mSearchText = editText_search.text.toString()
        if ((!TextUtils.isEmpty(mSearchText)) && !isHotSearch) {
            searchKeyDtoList.clear()
            SearchHttpClient.getInstance().searchSource(
                this,
                listCompositeDisposable,
                this,
                false,
                mSearchText
            )
            searchList.visibility = View.VISIBLE
        } else {
            searchList.visibility = View.GONE
            isHotSearch = false
        }
    }

    // The flag must be set before setText, because setText fires onTextChanged synchronously. The
    // cursor is then moved to the end of the inserted text.
    override fun searchHotText(hotText: String?) {
        if (hotText != null) {
            isHotSearch = true
            editText_search?.setText(hotText)
            editText_search?.setSelection(hotText.length)
        }
    }


    // Used for page 0; it does nothing unless there is text and the current fragment is a
    // SearchBookFragment.
    fun setSearchBookTitle() {
        if (TextUtils.isEmpty(mSearchText)) return
        val fragment =
            shelfImportBookFragmentPagerAdapter?.getItem(mCurPos) as Fragment
        if (fragment is SearchBookFragment) {
            fragment.setSearchText(mSearchText)
        }



    }

    /**
     *
     * 设置TextView相关
     * @param [textViewId] TextView
     * @param [sp] Int
     * @param [isBold] Boolean
     * @param [color] Int
     */
    fun setTextView(textViewId: TextView, sp: Int, isBold: Boolean, color: Int) {
        // Converts sp to pixels with SizeUtils and sets the size as COMPLEX_UNIT_PX, so the value
        // is not scaled a second time.
        textViewId.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(this, sp.toFloat()).toFloat())
        val paint: TextPaint = textViewId.paint
        // Fake bold makes the paint draw bold strokes, so no bold typeface is needed.
        paint.isFakeBoldText = isBold
        textViewId.setTextColor(color)
    }

    // Used for every page except 0; it does nothing unless there is text and the current fragment
    // is a WebImportFragment.
    fun setWebSearchTitle() {
        if (TextUtils.isEmpty(mSearchText)) return
        val fragment =
            shelfImportBookFragmentPagerAdapter?.getItem(mCurPos) as Fragment
        if (fragment is WebImportFragment) {
            fragment.setSearchText(mSearchText)
        }


    }

    // On the web page, Back first steps through the WebView's history. The activity closes only
    // when there is no page to go back to, or on page 0.
    override fun onBackPressed() {

        if (mCurPos == 1) {
            if (shelfImportBookFragmentPagerAdapter != null) {
                val fragment =
                    shelfImportBookFragmentPagerAdapter?.getItem(mCurPos) as WebImportFragment

                val webView = fragment.webview
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                    return
                }
            }
        }

        super.onBackPressed()
    }


}
