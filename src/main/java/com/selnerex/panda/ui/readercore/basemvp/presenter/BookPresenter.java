/*
 * Holds the chapter and book-list view references, a BookModel, and lists of Rx disposables and
 * Retrofit calls, and tears all of them down together on detach. The BookService is created
 * eagerly in the constructor, unlike the lazy creation in the list presenter. initConfig loads the
 * reader page style from a bundled JSON file and installs it in the shared SettingManager
 * instance.
 */
package com.selnerex.panda.ui.readercore.basemvp.presenter;

import com.tellefen.common.utils.manager.SettingManager;
import com.tellefen.model.bookstore.StyleBean;
import com.tellefen.model.libraries.BookInfo;
import com.google.gson.Gson;
import com.selnerex.config.tool.ParseLocalJsonUtil;
import com.selnerex.panda.ApplicationContext;
import com.selnerex.panda.ui.readercore.basemvp.base.BaseMvpPresenter;
import com.selnerex.panda.ui.readercore.basemvp.base.BookModel;
import com.selnerex.panda.ui.readercore.basemvp.base.IGenrialMvpView;
import com.selnerex.panda.ui.readercore.basemvp.bean.BaseResult;
import com.selnerex.panda.ui.readercore.basemvp.helper.RetrofitHelper;
import com.selnerex.panda.ui.readercore.basemvp.utils.Utils;
import com.selnerex.panda.ui.readercore.basemvp.view.IChapterView;
import com.selnerex.panda.ui.readercore.bean.ChapterBean;
import com.selnerex.panda.ui.readercore.service.BookService;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BookPresenter extends BaseMvpPresenter {

    public BookModel mBookModel = new BookModel();
    public IChapterView mChapterView;
    public IGenrialMvpView<BaseResult<List<ChapterBean>>> mChapterListView;
    public IGenrialMvpView<BaseResult<List<BookInfo>>> mBookLikeListView;
    public IGenrialMvpView<BaseResult<List<BookInfo>>> mShakeBookListView;
    public List<Disposable> mDisposables = new ArrayList<>();
    public List<Call> mCalls = new ArrayList<>();
    public BookService mBookService;

    public BookPresenter(Subject<Integer> observable) {
        super(observable);
        mBookService = RetrofitHelper.getInstance().createService(BookService.class);
    }

    /**
     * View references are cleared first. Then the model is cancelled and every disposable and
     * Retrofit call in the two lists is ended, and only after that does the base class detach.
     */
    @Override
    public void detachView() {
        mChapterView = null;
        mChapterListView = null;
        mBookLikeListView = null;
        mShakeBookListView = null;
        mBookModel.cancel();
        Utils.dispose(mDisposables);
        Utils.cancelCall(mCalls);
        super.detachView();
    }

    /**
     * 从本地 json 初始化阅读页样式
     */
    public void initConfig(){
        // The asset must parse to a non-null StyleBean, because its data field is read directly on
        // the next step without a check.
        String data = ParseLocalJsonUtil.getOriginalFundData(ApplicationContext.Companion.context(),"myStyle.json");

        StyleBean styleBean = new Gson().fromJson(data, StyleBean.class);
        SettingManager.Companion.getInstance().setPageStyleBean(styleBean.data);
    }


}
