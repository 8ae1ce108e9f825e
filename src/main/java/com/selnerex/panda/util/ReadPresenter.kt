/*
 * Sends the reader screen's network requests through a Retrofit BookService and hands each result
 * to a caller-supplied callback or, for chapter content, to the attached view. Every request
 * method first checks connectivity and, when offline, reports error code -2 with the no-network
 * hint string without touching the service. Otherwise the call is composed with asyncRequest, so
 * it subscribes on the computation scheduler and delivers on the main thread, and it stops early
 * if the lifecycle subject emits. Chapter content loads also share mHashSet: a key is added before
 * the request and removed shortly after it finishes, which drops duplicate loads of the same
 * content while one is in flight.
 */
package com.selnerex.panda.util

import android.text.TextUtils

import com.tellefen.common.network.dynamic.request.DynamicBodyRequest
import com.tellefen.common.network.libraries.request.AddBookCaseRequestBean
import com.tellefen.common.network.libraries.request.AddBuyChapterRequestBean
import com.tellefen.common.network.libraries.request.BookDuanReviewRequestBean
import com.tellefen.common.network.libraries.request.ParagraphChapterNumRequestBean
import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest
import com.tellefen.common.network.user.request.UserRewardBodyRequest
import com.tellefen.common.utils.AesEncryptUtils
import com.tellefen.common.utils.UserUtils
import com.tellefen.model.libraries.bookdetails.SaveParagraphBean
import com.tellefen.model.read.BookCommentBean
import com.tellefen.model.reader.SimpleChapterBean
import com.selnerex.config.base.BaseRequestParams
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.NetUtils
import com.selnerex.panda.R
import com.selnerex.panda.ui.readercore.AddBuyResponseCallback
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseNetResult
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseObserver
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseNetObserver
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper
import com.selnerex.panda.ui.readercore.basemvp.requst.ReaderCoreBookChapterInfoRequest
import com.selnerex.panda.ui.readercore.bean.SaveUserBookReadRequestBean
import com.selnerex.panda.ui.readercore.service.BookService

import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * mLifeCyclerSubject is optional; when it is null, requests are never cut short and their
 * callbacks still run after the screen has gone.
 */
class ReadPresenter(
    var mLifeCyclerSubject: Subject<Int>?//定义被观察者  用于控制 当Activity 关闭时 不再执行操作
) : RxPresenter<ReadContract.View>(), ReadContract.Presenter {
    /**
     * Secondary constructor that keeps only the lifecycle subject and delegates to the primary
     * constructor.
     */
    constructor(type: String?, mLifeCyclerSubject: Subject<Int>?) : this(mLifeCyclerSubject)

    /**
     * Created once in init and reused by every request method; each method returns a fresh
     * observable from it.
     */
    private val mBookService: BookService
    /**
     * Holds content-id keys from getContentIdKey for chapter loads still in flight; entries are
     * added on the calling thread and removed by tasks scheduled on the main thread.
     */
    val mHashSet = HashSet<String>()

    init {
        // Runs during construction, so the service exists before any contract method can be
        // called.
        mBookService = RetrofitHelper.getInstance().createService(BookService::class.java)
    }


    /**
     * Shared scheduling for every request: the work subscribes on Schedulers.computation() and
     * results are observed on the Android main thread, so callbacks and view updates run on the UI
     * thread.
     */
    private fun <T> asyncRequest(): ObservableTransformer<T, T> {
        // With a subject present, takeUntil completes the stream and disposes the upstream request
        // on the subject's first emission of any value; the observer then gets no response or
        // error at all.
        return mLifeCyclerSubject?.let {
            ObservableTransformer<T, T> { upstream ->
                upstream.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(it)
            }
        } ?: ObservableTransformer<T, T> { upstream ->
            upstream.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /*
       生成标记正在加载章节内容的 Key
        */
    fun getContentIdKey(s: String?) = "content_id_" + (s ?: "")

    /**
     * Adds a book to the bookshelf and passes the response payload, possibly null, to
     * callback.onResponse.
     */
    override fun addBookCase(
        addBookCaseRequestBean: AddBookCaseRequestBean,
        callback: INetCommCallback<in String>
    ) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            callback?.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }

        mBookService.addReadBookCase(addBookCaseRequestBean)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<String>() {
                override fun onResponse(res: BaseResult<String>, s: String?, mDisposable: Disposable) {
                    callback?.onResponse(s)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    // super.onError runs before the callback, so BaseObserver's own error handling
                    // always happens first.
                    super.onError(errorCode, msg)
                    callback?.onError(errorCode, msg)
                }
            })

    }

    /**
     * Unlike the INetCommCallback methods, the purchase callback receives the whole BaseResult as
     * well as the Int payload.
     */
    override fun addBuyChapter(
        addBookCaseRequestBean: AddBuyChapterRequestBean,
        iNetCommCallback: AddBuyResponseCallback<Int?>
    ) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }

        mBookService.addBuyChapter(addBookCaseRequestBean)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<Int?>() {
                override fun onResponse(res: BaseResult<Int?>, integer: Int?, mDisposable: Disposable) {
                    iNetCommCallback.onResponse(res, integer)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    iNetCommCallback.onError(errorCode, msg)
                }
            })

    }

    /**
     * Fetches chapter comment counts; the list handed to onResponse can be null when the result
     * carries no data.
     */
    override fun chapterCommentNum(
        paragraphChapterNumRequestBean: ParagraphChapterNumRequestBean,
        iNetCommCallback: INetCommCallback<in List<BookCommentBean>>
    ) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        mBookService.getChapterCommentNum(paragraphChapterNumRequestBean)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<List<BookCommentBean>>() {
                override fun onResponse(res: BaseResult<List<BookCommentBean>>, list: List<BookCommentBean>?, mDisposable: Disposable) {
                    iNetCommCallback.onResponse(list)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    iNetCommCallback.onError(errorCode, msg)
                }

            })
    }

    /**
     * Requests summary info for one chapter, looked up by book id and sort order, and passes the
     * SimpleChapterBean to the callback.
     */
    override fun getSimpleChapterInfo(book_id: String?, order: String?, callback: INetCommCallback<in SimpleChapterBean>) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            callback?.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        var sorttemp = order
        // Only an all-digit order whose value is zero, such as "0" or "00", is raised to "1". "-3"
        // is not digits-only because of the minus sign, so it is sent unchanged, as are null and
        // empty values.
        if (!TextUtils.isEmpty(order) && TextUtils.isDigitsOnly(order) && Integer.parseInt(order) <= 0) {
            sorttemp = "1"
        }
        val requestBody = ReaderCoreBookChapterInfoRequest()
        requestBody.book_id = book_id
        requestBody.sort = sorttemp
        //追加个用户ID
        requestBody.userId = UserUtils.getUserId()
        mBookService.getContentInfo(requestBody)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<SimpleChapterBean>() {
                override fun onResponse(res: BaseResult<SimpleChapterBean>?, bean: SimpleChapterBean?, mDisposable: Disposable?) {
                    callback?.onResponse(bean)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    callback?.onError(errorCode, msg)
                }
            })
    }

    /**
     * Results go to mView rather than to a callback. showError gets params.contentId so the view
     * can tell which chapter failed.
     */
    override fun getChapterContent(params: ReaderCoreChapterContentRequest) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            mView!!.showError(params.contentId, -2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            LogUtils.logd("无网络显示错误信息")
            return
        }

        // A load for the same content id is already in flight, so this call returns without a
        // request and without notifying the view. Two null ids share one key, so they block each
        // other.
        if (mHashSet.contains(getContentIdKey(params.contentId))) {
            LogUtils.logd("正在加载的书籍……")
            return
        }
        // The key is set before the request starts; onNext and onError are what clear it again.
        mHashSet.add(getContentIdKey(params.contentId))
        mBookService.getChapterContent(params)
            .compose(asyncRequest())
            .subscribe(object : BaseNetObserver<String>() {

                // Runs only when onNext below has a non-null source. The string is turned into a
                // chapter bean by AesEncryptUtils.getChapterBean and shown only while the view is
                // attached and the disposable is live.
                override fun onResponse(tBaseResult: BaseNetResult<String>, s: String?, mDisposable: Disposable) {
                    if (mDisposable.isDisposed) {
                        return
                    }
                    s?.let {
                        mView?.showContent(AesEncryptUtils.getChapterBean(it))
                    }
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    // 移除 下载列表
                    AndroidSchedulers.mainThread().scheduleDirect({
                        mHashSet.remove(getContentIdKey(params.contentId))
                    }, 500, TimeUnit.MILLISECONDS)
                    // The removal is scheduled before this check, so a disposed observer still
                    // frees its key and the content can be loaded again.
                    if (mDisposable.isDisposed) {
                        return
                    }
                    //显示错误信息
                    if (mView != null) {
                        mView!!.showError(params.contentId, errorCode, msg)
                    }
                }

                // Overrides the base observer's onNext so a result without a source is treated as
                // an error with code 1 and the no-network hint. In that case the key gets two
                // removal tasks, at 500 ms and at 10 ms, and the second remove has no effect.
                override fun onNext(tBaseResult: BaseNetResult<String>) {
                    val source = tBaseResult.source
                    source?.let {
                        onResponse(tBaseResult, source, mDisposable)
                    } ?: let {
                        onError(1, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
                    }

                    // 移除 下载列表
                    AndroidSchedulers.mainThread().scheduleDirect({
                        mHashSet.remove(getContentIdKey(params.contentId))
                    }, 10, TimeUnit.MILLISECONDS)
                }
            })
    }

    /**
     * Uses a plain Observer, so the raw response string is passed through without BaseResult
     * unwrapping.
     */
    override fun getUserAccountInfo(params: BaseRequestParams, iNetCommCallback: INetCommCallback<in String>) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        mBookService.getUserAccountInfo(params)
            .compose(asyncRequest())
            .subscribe(object : Observer<String> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    // The error code is the throwable's hashCode, which differs between exception
                    // instances; callers get no stable code to branch on.
                    iNetCommCallback.onError(e.hashCode(), e.message)
                }

                override fun onNext(t: String) {
                    iNetCommCallback.onResponse(t)
                }

                // The Disposable is not kept, so only the lifecycle subject in asyncRequest can
                // cancel this request.
                override fun onSubscribe(d: Disposable) {

                }

            })
    }


    /**
     * Sends a reward request through getAllGiveReward and passes the raw response string to the
     * callback. Errors carry the throwable's hashCode and message, as in getUserAccountInfo.
     */
    override fun rewardAuthor(
        dynamicBodyRequest: DynamicBodyRequest,
        iNetCommCallback: INetCommCallback<in String>
    ) {

        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        mBookService.getAllGiveReward(dynamicBodyRequest)
            .compose(asyncRequest())
            .subscribe(object : Observer<String> {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    iNetCommCallback.onError(e.hashCode(), e.message)
                }

                override fun onNext(t: String) {
                    iNetCommCallback.onResponse(t)
                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }

    /**
     * Saves a reward using the same raw-string Observer pattern as rewardAuthor; a completion
     * without any onNext never reaches the callback.
     */
    override fun saveGiveReward(userBodyRequest: UserRewardBodyRequest, iNetCommCallback: INetCommCallback<in String>) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        mBookService.saveGiveReward(userBodyRequest)
            .compose(asyncRequest())
            .subscribe(object : Observer<String> {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    iNetCommCallback.onError(e.hashCode(), e.message)
                }

                override fun onNext(t: String) {
                    iNetCommCallback.onResponse(t)
                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }

    /**
     * Saves a paragraph review and hands back the SaveParagraphBean payload, which may be null.
     */
    override fun saveParagraph(
        bookDuanReviewRequestBean: BookDuanReviewRequestBean,
        iNetCommCallback: INetCommCallback<in SaveParagraphBean>
    ) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            iNetCommCallback.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }
        mBookService.saveParagraph(bookDuanReviewRequestBean)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<SaveParagraphBean>() {
                override fun onResponse(
                    baseResult: BaseResult<SaveParagraphBean>,
                    saveParagraphBean: SaveParagraphBean?,
                    mDisposable: Disposable?
                ) {
                    iNetCommCallback.onResponse(saveParagraphBean)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    iNetCommCallback.onError(errorCode, msg)
                }
            })

    }

    /**
     * Records the user's reading of a book; the callback receives the payload string, possibly
     * null, or the error after BaseObserver has handled it.
     */
    override fun saveUserBookRead(
        bean: SaveUserBookReadRequestBean,
        callback: INetCommCallback<in String>
    ) {
        if (!NetUtils.isNetworkAvailable(ActivityMgr.getContext())) {
            callback?.onError(-2, ActivityMgr.getContext().getString(R.string.internet_fail_hint_text))
            return
        }

        mBookService.saveUserBookRead(bean)
            .compose(asyncRequest())
            .subscribe(object : BaseObserver<String>() {
                override fun onResponse(res: BaseResult<String>, s: String?, mDisposable: Disposable) {
                    callback?.onResponse(s)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    super.onError(errorCode, msg)
                    callback?.onError(errorCode, msg)
                }
            })

    }
}
