/*
 * Drives a ranking screen: it fetches ranking tab names from the repository, caches them in MMKV,
 * selects the first tab, then loads page 1 of books for that tab. The tabs, the selected tab and
 * the book list are shared state, and the selected tab must be set by setTabs before books are
 * requested. When a request fails or returns nothing, the code falls back to tab and list JSON
 * cached by earlier successful loads. Book results always go to the caller's onResult callback
 * with an isError flag.
 */
package com.tellefen.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.api.book.BookRepository
import com.tellefen.common.network.bookstore.request.BookStoreSortBookListRequest
import com.tellefen.common.utils.JsonUtils
import com.tellefen.common.utils.ToastUtils
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.model.bookstore.BookStoreBookListBean
import com.tellefen.model.home.MainListDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.network.ResponseThrowable

class BookStoreRankingViewModel(val repository: BookRepository) : BaseViewModel() {

    /*排行榜 Tab*/
    val tabList = ObservableArrayList<BookStoreSortBookListRequest>()
    /*排行榜 书籍列表*/
    val bookList = ObservableArrayList<BookStoreBookListBean>()
    /*当前 Tab*/
    val selectedTab = MutableLiveData<BookStoreSortBookListRequest>()
    /*用户站点*/
    var tabIndex: Int = -1


    /** 获取当前 Tab 的 mId */
    fun getSelectedMId(): Int = selectedTab.value?.mId ?: 0

    /**
     * Passes the cached first-page list to onResult with the caller's error flag, or null when
     * nothing has been cached yet.
     */
    fun setDefaultListData(isError:Boolean,onResult:(isError:Boolean,data:MainListDataBean<BookStoreBookListBean>?)->Unit){
        val json = MMKVDefaultManager.getInstance().getBookStoreRankingListData()
        if(!json.isNullOrEmpty()){
            // An anonymous TypeToken keeps the generic element type, so Gson builds
            // BookStoreBookListBean rows and not untyped maps.
            val tokenType =
                object : TypeToken<MainListDataBean<BookStoreBookListBean>> () {}.type
            val pageBean = Gson().fromJson<MainListDataBean<BookStoreBookListBean>>(json,tokenType)
            onResult(isError,pageBean)
        }else{
            onResult(isError,null)
        }
    }
    /**
     * 加载默认Tab数据
     *
     */
    fun loadDefaultTabData(
    ){
        // If no tabs were ever cached, nothing changes, so tabList and selectedTab keep their
        // current values.
        val view = MMKVDefaultManager.getInstance().getBookStoreRankingTabData()
        if(!view.isNullOrEmpty()){
            val list = JsonUtils.json2ArrayByFastJson(view, BookStoreSortBookListRequest::class.java)
            setTabs(list)
        }
    }

    /**
     * 添加Tab 与设置第一个选中
     *
     * @param list
     */
    fun setTabs(list: List<BookStoreSortBookListRequest>?) {
        // Clearing first means repeated calls replace the tabs and do not append duplicates.
        tabList.clear()
        var index = 0
        list?.forEach { item ->
            if (index == 0) {
                item.isCheck = true
                selectedTab.value = item
            }
            tabList.add(item)
            index++
        }
    }
    /**
     * 获取书城板块数据
     */
    fun getBookStoreModulePageList(
        page: Int,
        onResult: (isError:Boolean,data:MainListDataBean<BookStoreBookListBean>?) -> Unit
    ) {
        // With no tab selected there is no request, and onResult gets the cached list with isError
        // true.
        val mId =selectedTab.value?.mId // 当前选中 Tab 的 mId
        mId?.let {
            launchOnlyResult(
                block = { repository.getRecommendBooks(page,10,it)},
                success = { bean ->
                    if (bean != null && !bean.rows.isNullOrEmpty()) {
                        // Only page 1 of the tab whose mId is 47 is cached, so later pages and
                        // other tabs never overwrite the fallback list.
                        if (bean.current == 1) {
                            if (mId == 47) MMKVDefaultManager.getInstance().saveBookStoreRankingListData(
                                JsonUtils.bean2JsonByFastJson(bean)
                            )
                        }
                        // A response with no rows counts as success but passes null data.
                        onResult.invoke(false, bean)
                    } else onResult.invoke(false, null)
                },
                error = {
                    ToastUtils.showShort(it.errMsg)
                    setDefaultListData(true,onResult)
                }
            )
        }?: setDefaultListData(true,onResult)
    }

    fun getBookStoreRankingTabList(onResult:(isError:Boolean,data:MainListDataBean<BookStoreBookListBean>?)->Unit) {
        launchOnlyResult(
            block = {
                repository.getRankingNames()
            },
            success = {
                tabIndex = AccountBean.userSite
                    if(!it.isNullOrEmpty()){
                        // The tabs are copied into an ArrayList before they are serialized into
                        // the cache.
                        var arrayList = ArrayList<BookStoreSortBookListRequest>().apply {
                            addAll(it)
                        }
                        MMKVDefaultManager.getInstance().saveBookStoreRankingTabData(JsonUtils.bean2JsonByFastJson(arrayList))
                        setTabs(it)
                        // setTabs runs first so this call reads the new first tab's mId.
                        getBookStoreModulePageList(1, onResult)
                    }else{
                        // An empty tab response falls back to the cached tabs and list, with
                        // isError false.
                        loadDefaultTabData()
                        setDefaultListData(false,onResult)
                    }
            },
            error ={
                ToastUtils.showShort(it.errMsg)
                loadDefaultTabData()
                setDefaultListData(true,onResult)
            }
        )
    }

}
