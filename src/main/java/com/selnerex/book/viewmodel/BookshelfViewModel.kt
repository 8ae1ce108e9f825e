/*
 * Builds the list behind a bookshelf screen from four concurrent loads: recommendations,
 * reading-time reward, shelf books and reading records. Each load fills its own list or LiveData
 * and sets its flag in its complete callback. The flat dataList is rebuilt only once all four
 * flags are set. The rebuilt list puts a top recommend item at index 0 and a tab title at index 1,
 * followed by the book section for the current tab. refreshBookItems later swaps just that book
 * section, and the sign-in check runs beside the four loads without holding up rendering.
 */
package com.selnerex.book.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.bookshelf.data.BookshelfRepository
import com.tellefen.model.book.BookBriefBean
import com.tellefen.model.book.BookShelfTitleBean
import com.tellefen.model.book.BookshelfBottomBean
import com.tellefen.model.book.BookshelfEmptyBean
import com.tellefen.model.book.ReadTimeRewardResponseBean
import com.tellefen.model.book.TopRecommendBean
import com.tellefen.model.read.BookBean
import com.selnerex.config.base.BaseViewModel
import com.selnerex.config.base.launchPagingResult
import com.selnerex.config.global.bean.AccountBean
import com.selnerex.config.tool.get
import com.selnerex.config.tool.init
import com.selnerex.config.tool.replaceAll

class BookshelfViewModel(private val repository: BookshelfRepository) : BaseViewModel() {

    companion object

    // 列表数据
    val dataList = ObservableArrayList<Any>()

    // 是否可签到（null=未知，true=可签到，false=不可签到）
    val signAble = init(MutableLiveData<Boolean?>(), null)

    // 阅读奖励数据（null=加载失败或未加载）
    private val readTimeReward = init(MutableLiveData<ReadTimeRewardResponseBean?>(), null)

    /**
     * Mapped shelf books from the first page. buildBookItems shows at most 20 of them and adds a
     * "more" item if there are extra.
     */
    private val shelfLists = mutableListOf<BookBriefBean>()
    val recommendLists = ArrayList<BookBriefBean>()
    // 阅读记录列表
    private val readRecordLists = mutableListOf<BookBriefBean>()

    /**
     * 当前选择的列表
     */
    val tabTypeType = init(MutableLiveData<Int>(), 303)

    /**
     * 加载状态位（全部完成前不渲染页面，保证数据完整性）
     */
    private var loadedRec = false      // 推荐
    private var loadedRt = false       // 阅读奖励
    private var loadedSl = false       // 书架
    private var loadedRl = false       // 阅读记录
    private var isInitializing = false // 是否正在初始化

    /**
     * 检查是否所有数据加载完成，若完成则重建列表、清除初始化标记并执行回调
     */
    private fun tryFinishLoading(doneList: (() -> Unit)?) {
        // Each of the four complete callbacks calls this, so only the callback that sets the last
        // flag rebuilds the list and invokes doneList.
        if (loadedRec && loadedRt && loadedSl && loadedRl) {
            rebuildDataList()
            isInitializing = false
            doneList?.invoke()
        }
    }

    /**
     * 构建书架/阅读记录条目列表（根据当前 tab 类型）
     */
    private fun buildBookItems(): MutableList<Any> {
        val list = mutableListOf<Any>()
        if (tabTypeType.get(302) == 302) {
            if (shelfLists.isEmpty()) {
                list.add(BookshelfEmptyBean(302))
            } else {
                // For 25 shelf books, the section gets 20 books plus a "more" item, 21 entries in
                // all, so no padding is needed. For 7 books, it gets 7 books plus an "add" item,
                // which makes 8, and one placeholder pads it to 9.
                if (shelfLists.size > 20) {
                    list.addAll(shelfLists.subList(0, 20))
                    // 前20本之后添加 304 条目
                    list.add(BookBriefBean().apply { showType = BookBean.SHOW_TYPE_BOOKSHELF_MORE })
                } else {
                    list.addAll(shelfLists)  // size<=20，原样添加不设 showType
                    // 之后添加 305 条目
                    list.add(BookBriefBean().apply { showType = BookBean.SHOW_TYPE_BOOKSHELF_ADD })
                }
                // 补足到3的整数倍，用 307 占位
                while (list.size % 3 != 0) {
                    // Placeholders fill the last row of three. The bottom item is appended after
                    // the padding, so it is not counted in the multiple of three.
                    list.add(BookBriefBean().apply { showType = BookBean.SHOW_TYPE_PLACEHOLDER })
                }
            }
        } else {
            if (readRecordLists.isEmpty()) {
                list.add(BookshelfEmptyBean(303))
            } else {
                // Unlike the shelf, a record list of 20 or fewer gets no trailing action item. For
                // example, 5 records get one placeholder to reach 6.
                if (readRecordLists.size > 20) {
                    list.addAll(readRecordLists.subList(0, 20))
                    // 前20条之后添加 306 条目
                    list.add(BookBriefBean().apply { showType = BookBean.SHOW_TYPE_READ_RECORD_MORE })
                } else {
                    list.addAll(readRecordLists)  // size<=20，原样添加不设 showType
                }
                // 补足到3的整数倍，用 307 占位
                while (list.size % 3 != 0) {
                    list.add(BookBriefBean().apply { showType = BookBean.SHOW_TYPE_PLACEHOLDER })
                }
            }
        }
        // 列表底部添加占位条目
        list.add(BookshelfBottomBean())
        return list
    }

    /**
     * 初始化数据
     *
     * 四个异步加载任务全部完成后，才一次性渲染列表，保证数据完整性。
     * 正在初始化时再次调用直接返回。
     */
    fun initData(doneList: (() -> Unit)?) {
        // A call made while a load round is running returns without touching its own doneList, so
        // only the first caller's callback is invoked.
        if (isInitializing) {
            return
        }
        isInitializing = true

        // 重置加载标记
        loadedRec = false
        loadedRt = false
        loadedSl = false
        loadedRl = false

        // 1. 推荐列表数据（失败清空）
        launchOnlyResult(
            block = { repository.getForYouBooks() },
            success = { list ->
                val items = list?.filterNotNull()?.map { bean -> BookBriefBean(bean) } ?: emptyList()
                recommendLists.clear()
                recommendLists.addAll(items)
            },
            error = { recommendLists.clear() },
            complete = {
                loadedRec = true
                tryFinishLoading(doneList)
            }
        )

        // 2. 阅读奖励
        launchOnlyResult(
            block = { repository.getReadTimeReward() },
            success = { result ->
                readTimeReward.value = result
                // 同步阅读奖励状态到 AccountBean，并记录时间戳
                result?.finishStatus?.let { status ->
                    AccountBean.readTimeStateTime = System.currentTimeMillis()
                    // The account state and its timestamp are updated only when finishStatus is
                    // present. A missing status leaves the previous account values in place.
                    AccountBean.readTimeState = status.toInt()
                }
            },
            error = {
                // 加载失败，重置为null
                readTimeReward.value = null
            },
            complete = {
                loadedRt = true
                tryFinishLoading(doneList)
            }
        )

        // 3. 书架数据
        launchPagingResult(
            block = { repository.getBookshelf(pageNum = 1, pageSize = 21) },
            success = { data, _ ->
                // 映射为 BookBriefBean 并标记为书架条目
                val mapped = data.filterNotNull().map { bean ->
                    BookBriefBean(bean).apply { showType = BookBean.SHOW_TYPE_BOOKSHELF }
                }
                shelfLists.clear()
                shelfLists.addAll(mapped)
            },
            error = { shelfLists.clear() },
            complete = {
                loadedSl = true
                tryFinishLoading(doneList)
            }
        )

        // 4. 阅读记录
        launchPagingResult(
            block = { repository.getReadRecords(pageNum = 1, pageSize = 21) },
            success = { data, _ ->
                // 只保留 appBook 不为空的记录，转换为 BookBriefBean
                val mapped = data.filterNotNull().filter { it.appBook != null }.map { bean ->
                    BookBriefBean(bean).apply { showType = BookBean.SHOW_TYPE_READ_RECORD }
                }
                readRecordLists.clear()
                readRecordLists.addAll(mapped)
            },
            error = { readRecordLists.clear() },
            complete = {
                loadedRl = true
                tryFinishLoading(doneList)
            }
        )

        // 5. 签到状态检查（signAble 为 false 时跳过，失败不处理）
        if (signAble.value != false) {
            // The check is skipped once signAble is false, so after a false result later initData
            // calls stop asking. Null or true triggers another check. A result of 0 sets true and
            // any other result sets false, while an error leaves the value unchanged.
            launchOnlyResult(
                block = { repository.checkSign() },
                success = { result ->
                    // 0 = 可签到
                    signAble.value = result == 0
                },
                error = { }
            )
        }
    }

    /**
     * 重建 dataList 结构
     */
    private fun rebuildDataList() {
        val list = mutableListOf<Any>()

        // 顶部推荐区域
        val topBean = TopRecommendBean()

        // 前三本推荐书籍的封面，第一本同时取书名
        recommendLists.forEachIndexed { index, bean ->
            when (index) {
                // With fewer than three recommendations, the remaining cover fields keep whatever
                // TopRecommendBean starts with.
                0 -> {
                    topBean.book1Cover = bean.cover
                    topBean.book1Title = bean.title
                }

                1 -> topBean.book2Cover = bean.cover
                2 -> topBean.book3Cover = bean.cover
            }
        }
        // The top item stores the recommendLists instance that initData clears and refills.
        topBean.recommendList = recommendLists
        topBean.recommendBookNumber = recommendLists.size

        // 处理阅读奖励数据
        val rewardData = readTimeReward.value
        // A missing reward, whether never loaded or reset to null on error, is treated as status
        // 1. That means both times show 0 and both flags are false.
        val currentStatus = rewardData?.finishStatus ?: 1

        // Statuses below 3 show progress with the remaining time. Status 3 marks a reward as
        // collectable, and anything above 3 marks the rewards as finished. For example, status 4
        // gives continueReadTime 0, continueGetAble false and nextReadRewardEnd true.
        val isRewardComplete = currentStatus >= 3

        if (!isRewardComplete) {
            // 今日阅读时长和剩余时长，缺省为 0
            topBean.readDailyTime = rewardData?.dayReadTime ?: 0
            topBean.continueReadTime = rewardData?.surplusReadTime ?: 0
            topBean.continueGetAble = false
            topBean.nextReadRewardEnd = false
        } else {
            topBean.readDailyTime = rewardData?.dayReadTime ?: 0
            topBean.continueReadTime = 0
            if (currentStatus == 3) {
                topBean.continueGetAble = true
                topBean.nextReadRewardEnd = false
            } else {
                // currentStatus > 3
                topBean.continueGetAble = false
                topBean.nextReadRewardEnd = true
            }
        }
        list.add(topBean)

        // 书架/阅读记录切换标题
        val titleBean = BookShelfTitleBean()
        // The title copies the current tab so it can highlight it, using 303 as the fallback
        // passed to get.
        titleBean.chooseTabType = tabTypeType.get(303)
        list.add(titleBean)

        // 书籍区域
        list.addAll(buildBookItems())

        // 替换全部条目
        dataList.replaceAll(list)
    }

    /**
     * 只替换书籍区域条目，避免丢失顶部推荐区域
     */
    fun refreshBookItems() {
        // An empty list means no full rebuild has happened yet, so there are no top and title
        // items to keep. Otherwise every item from index 2 to the end is replaced with a freshly
        // built section for the current tab. This keeps indices 0 and 1 unchanged even when the
        // new section differs in length.
        if (dataList.isEmpty()) return

        // 只替换书籍区域的条目（索引2开始），保留顶部推荐和标题条目
        val bookItems = buildBookItems()

        // 使用 replaceAll(newItems, start, end) 替换指定区间
        dataList.replaceAll(bookItems, 2, dataList.size)
    }
}
