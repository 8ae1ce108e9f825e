/*
 * Wraps shelf network calls on a companion object that inherits RequestManager, obtaining
 * UserHttpService through getHttpService and running each call with toSubscribe and a
 * MySubscriber. joinShelf keeps only the checked entries and hands them to addImports, which
 * uploads them and, on success, marks each file address in sFileMap before posting an ImportEvent
 * and a refresh event. isImported reads that map and clear empties it, so the map is process-wide
 * state shared by all callers. joinInShelf adds an online book through the given presenter, and
 * getLastChapterBookRecommend fetches recommended books for a chapter's end.
 */
package com.selnerex.panda.ui.shelf.helper

import android.content.Context
import com.tellefen.common.event.ShelfEvent
import com.tellefen.common.network.Environment
import com.tellefen.common.network.MySubscriber
import com.tellefen.common.network.RequestManager
import com.tellefen.common.network.SubscriberListener
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.network.libraries.request.ReadMikeRequestBean
import com.tellefen.common.network.shelf.request.ShelfImportBookRequst
import com.tellefen.common.network.user.UserHttpService
import com.tellefen.common.utils.ToastUtils
import com.tellefen.common.utils.manager.SettingManager
import com.tellefen.common.utils.report.ALiSLS
import com.tellefen.model.libraries.BookInfo
import com.tellefen.model.libraries.EventCollection
import com.tellefen.model.shelf.ImportRequstInfo
import com.tellefen.model.shelf.LocalBookInfoBean
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.RefreshEvent
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.event.ImportEvent
import com.selnerex.panda.util.ReadPresenter
import okhttp3.Interceptor
import org.greenrobot.eventbus.EventBus

class FileImportHelper {

    companion object : RequestManager<UserHttpService>() {
        /**
         * Addresses of local files sent in a successful import. Values are only ever set to true,
         * so an absent key and false read the same in isImported.
         */
        val sFileMap: MutableMap<String, Boolean> = mutableMapOf()

        /**
         * Supplies no interceptors of its own to RequestManager.
         */
        override fun setInterceptors(): MutableList<Interceptor> = mutableListOf()

        /**
         * 获取末章推荐书籍
         */
        fun getLastChapterBookRecommend(
            context: Context?,
            readMikeRequestBean: ReadMikeRequestBean,
            callback: INetCommCallback<List<BookInfo>>?
        ) {
            // With the safe call, a null service means no request runs and the callback is never
            // invoked.
            val lastChapterBookRecommend =
                getHttpService(UserHttpService::class.java)?.getLastChapterBookRecommend(readMikeRequestBean)
            val subscriber = MySubscriber<Any?>(object : SubscriberListener<Any?> {
                override fun onFail(errorDesc: String?, code: Int, otherJson: Map<String, String>?) {
                    // A failure only shows a toast, so the callback gets no response in that case.
                    ToastUtils.showShort(ActivityMgr.context.getString(R.string.no_recommended_books_text))
                }

                override fun onSuccessful(data: Any?, code: Int, otherJson: Map<String, String>?) {
                    if (callback != null) {
                        // The data is cast to a list, and with a null callback the result is
                        // dropped.
                        callback.onResponse(data as List<BookInfo>?)
                    }
                }
            }, context, Environment.READER_LAST_RECOMMEND_BOOK, null, true)
            lastChapterBookRecommend?.let {
                toSubscribe(it, subscriber)
            }
        }

        /**
         * The tag and position are echoed back in the ImportEvent so listeners can match it to the
         * request that caused it.
         */
        private fun addImports(context: Context?, tag: String, importBookRequest: ShelfImportBookRequst, position: Int) {
            val flowable = getHttpService(UserHttpService::class.java)?.addShelfLocalBook(importBookRequest)
            val subscriber = MySubscriber<Any?>(object : SubscriberListener<Any?> {
                override fun onFail(errorDesc: String?, code: Int, otherJson: Map<String, String>?) {
                    ToastUtils.showShort(context?.getString(R.string.failed_import_book_text))
                    val event = ImportEvent()
                    event.tag = tag
                    // Failure is code 1 with bookLocalId -1, and success uses code 0.
                    event.code = 1
                    event.errorDesc = errorDesc
                    event.bookLocalId = -1
                    EventBus.getDefault().post(event)
                }

                override fun onSuccessful(data: Any?, code: Int, otherJson: Map<String, String>?) {
                    val result = data as LocalBookInfoBean?
                    val event = ImportEvent()
                    event.tag = tag
                    event.code = 0
                    // If the body is null, the event still has code 0 but bookLocalId and position
                    // keep ImportEvent's defaults.
                    if (result != null) {
                        event.bookLocalId = result.id
                        event.position = position
                    }
                    // Every requested address is marked, whatever the response holds, and null
                    // entries or addresses are skipped.
                    importBookRequest.localBookList?.forEach {
                        it?.address?.also {
                            sFileMap[it] = true
                        }
                    }
                    // The map is filled before either post, so any subscriber calling isImported
                    // sees the new entries.
                    EventBus.getDefault().post(event)
                    EventBus.getDefault().post(RefreshEvent.REFRESH_LOCAL_FILE_LIST)
                }
            }, context, Environment.SHELF_LOCAL_BOOK_ADD_CODE, null, false)
            flowable?.also {
                toSubscribe(it, subscriber)
            }
        }

        /**
         * 添加到书架
         *
         * @param bookId
         * @param bookTitle
         * @param mPresenter
         */
        fun joinInShelf(bookId: String?, bookTitle: String?, mPresenter: ReadPresenter) {
            val requestBean = AddBookCaseRequestBean()
            requestBean.bookId = bookId
            mPresenter.addBookCase(requestBean, object : INetCommCallback<String> {
                override fun onError(code: Int, message: String?) {
                    ToastUtils.showShort(ActivityMgr.context.getString(R.string.main_join_book_shelf_fail))
                }

                override fun onResponse(response: String?) {
                    // Only the exact string "success" counts. Any other response, including null,
                    // does nothing.
                    if (response.equals("success")) {
                        ToastUtils.showShort(ActivityMgr.context.getString(R.string.main_join_book_shelf_success))
                        // The in-shelf flag is stored only for a non-null id, yet the analytics
                        // call and events still go out when the id is null.
                        bookId?.also {
                            SettingManager.instance.setInShelf(bookId, true)
                        }
                        ALiSLS.getInstance()?.bookCollection(bookId, bookTitle)

                        //加入书架
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                        //加入书架
                        val collectionEvent = ShelfEvent(9)
                        // The posted BookInfo carries only the bookId.
                        val bookInfo = BookInfo()
                        bookInfo.bookId = bookId
                        collectionEvent.obj = bookInfo
                        EventBus.getDefault().post(collectionEvent)
                        val collection = EventCollection()
                        collection.isCollection = 1
                        EventBus.getDefault().post(collection)
                    }
                }
            })
        }

        /**
         * Only entries mapped to true are sent, so {a: true, b: false} submits [a]. If none are
         * true, an empty list is still submitted.
         */
        fun joinShelf(context: Context?, tag: String, data: Map<ImportRequstInfo, Boolean>, position: Int) {
            val requestInfos = mutableListOf<ImportRequstInfo>()
            val importBookRequest = ShelfImportBookRequst()
            for (entry in data) {
                if (entry.value) {
                    requestInfos.add(entry.key)
                }
            }
            importBookRequest.localBookList = requestInfos
            addImports(context, tag, importBookRequest, position)
        }

        /**
         * 是否已经导入
         */
        fun isImported(path: String?): Boolean {
            // A null path returns false.
            return path?.let {
                sFileMap[path] == true
            } ?: false
        }

        fun clear() {
            sFileMap.clear()
        }
    }
}
