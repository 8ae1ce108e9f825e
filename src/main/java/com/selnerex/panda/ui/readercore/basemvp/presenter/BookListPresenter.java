/*
 * Fetches a book's full chapter list over the network and hands it to a callback supplied by the
 * caller. The BookService proxy is built on first use and reused for later calls. Each request
 * goes through the base presenter's asyncRequest transformer before a BaseObserver subscribes, and
 * that observer's success and error hooks forward to the callback. detachView disposes everything
 * held in mDisposables before the base class detaches.
 */
package com.selnerex.panda.ui.readercore.basemvp.presenter;

import com.tellefen.common.network.libraries.request.GetAllChapterBean;
import com.tellefen.model.reader.SimpleChapterBean;
import com.selnerex.config.tool.LogUtils;
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback;
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMvpPresenter;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper;
import com.selnerex.panda.ui.readercore.basemvp.rx.BaseObserver;
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils;
import com.selnerex.panda.ui.readercore.service.BookService;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class BookListPresenter extends BaseMvpPresenter {
    private BookService mBookService;
    private String lastReportBookId, lastReportContentId;
    /**
     * Disposed as a group in detachView, so any subscription a caller adds here is ended when the
     * view goes away.
     */
    public List<Disposable> mDisposables = new ArrayList<>();

    public BookListPresenter(Subject observable) {
        super(observable);
    }

    @Override
    public void detachView() {
        Utils.dispose(mDisposables);
        super.detachView();
    }

    /**
     * 下载 获取所有章节
     * @param bookId
     * @param iNetCommCallback
     */
    public void getAllSimpleChapters(String bookId,
                                     INetCommCallback<List<SimpleChapterBean>> iNetCommCallback){
        // Created lazily, so a presenter that never loads chapters never builds the service.
        if(mBookService == null){
            mBookService = RetrofitHelper.getInstance().createService(BookService.class);
        }
        LogUtils.logd( "从网络获取书籍列表");
        GetAllChapterBean allChapterBean = new GetAllChapterBean();
        allChapterBean.bookId = bookId;
        allChapterBean.setType(0);
        mBookService.getAllChapter(allChapterBean)
                .compose(asyncRequest())
                .subscribe(new BaseObserver<List<SimpleChapterBean>>() {
                    @Override
                    public void onResponse(BaseResult<List<SimpleChapterBean>> baseResult, List<SimpleChapterBean> bookIndexBean, Disposable d) {
                        // Only the unwrapped payload reaches the callback, and the BaseResult
                        // envelope is dropped here.
                        iNetCommCallback.onResponse(bookIndexBean);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // The base handling runs first, and then the caller's callback receives
                        // the same code and message.
                        super.onError(errorCode, msg);
                        iNetCommCallback.onError(errorCode, msg);
                    }
                });
    }

}
