/*
 * Fetches chapter content over the network and reports it to an INetCommCallback.
 * getChapterContent checks connectivity and skips a content id that is already in flight. It then
 * maps the encrypted response to a BaseResult on an io thread and hands it to an observer on the
 * main thread. Subscriptions are kept in mDisposables and in-flight ids in mHashSet, and cancel()
 * disposes the first and empties the second.
 */
package com.selnerex.panda.ui.readercore.basemvp.base;

import com.tellefen.common.network.libraries.request.ReaderCoreChapterContentRequest;
import com.tellefen.common.utils.AesEncryptUtils;
import com.tellefen.model.reader.ChapterContentBean;
import com.selnerex.config.tool.NetUtils;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper;
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseObserver;
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils;
import com.selnerex.panda.ui.readercore.bean.ChapterRequestParams;
import com.selnerex.panda.ui.readercore.service.BookService;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 类描述：书籍相关的网络请求
 *
 */
public class BookModel {
    public List<Disposable> mDisposables = new ArrayList<>();
    public BookService mBookService;
    /**
     * Content ids with a request in flight; an id is added before the request starts and removed
     * when onNext or onError handles it.
     */
    private HashSet<String> mHashSet = new HashSet<>();

    public BookModel() {
        mBookService = RetrofitHelper.getInstance().createService(BookService.class);
    }

    /**
     * Disposes the kept subscriptions and forgets the in-flight ids, so the same ids can be
     * requested again afterwards.
     */
    public void cancel() {
        Utils.dispose(mDisposables);
        mHashSet.clear();
    }

    /**
     * 获取章节内容
     *
     * @param params   the params
     * @param callback the callback
     */
    public void getChapterContent(ChapterRequestParams params, INetCommCallback<BaseResult<ChapterContentBean>> callback) {
        // With no network the callback gets code -2 at once, and the id is never marked as in
        // flight.
        if (!NetUtils.isNetworkAvailable(ApplicationContext.Companion.context())) {
            callback.onError(-2, "no net");
            return;
        }
        // A second call for an id that is still pending returns with no callback; two calls in a
        // row for "a" fire one request, and the second caller hears nothing.
        if (mHashSet.contains(params.contentId)) {
            return;
        }
        mHashSet.add(params.contentId);
        ReaderCoreChapterContentRequest mRequest = new ReaderCoreChapterContentRequest();
        mRequest.contentId = params.contentId;
        mRequest.book_id = params.bookId;
        // The service answers the encrypted text (BaseNetResult<String>): decrypt it as ReadPresenter does.
        mBookService.getChapterContent(mRequest).map(net -> {
            // This map runs on the io thread chosen by subscribeOn, and the decrypted bean is
            // wrapped so its status can take the outer response's code and message.
            BaseResult<ChapterContentBean> result = BaseResult.of(AesEncryptUtils.INSTANCE.getChapterBean(net.source));
            result.source.result.status.code = net.code;
            result.source.result.status.msg = net.message;
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ChapterContentBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so that cancel() can dispose this request.
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<ChapterContentBean> data) {
                // A missing source or status becomes an onError with code 1, which goes through
                // the override below and reaches the callback.
                if (data.source == null || data.source.result.status == null) {
                    onError(1, "no data");
                } else {
                    onResponse(data, data.source.result.data, mDisposable);
                }
                // Frees the id so the same content can be fetched again.
                mHashSet.remove(params.contentId);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // After disposal no callback is made.
                if (mDisposable.isDisposed()) {
                    return;
                }
                mDisposables.add(mDisposable);
                callback.onError(code, msg);
                mHashSet.remove(params.contentId);
            }

            @Override
            public void onResponse(BaseResult<ChapterContentBean> data, ChapterContentBean response, Disposable disposable) {
                if (mDisposable.isDisposed()) {
                    return;
                }
                mDisposables.add(disposable);
                // Only results that pass BaseResult.isNotNull reach the callback.
                if (BaseResult.isNotNull(data)) {
                    callback.onResponse(data);
                }
            }
        });
    }

}
