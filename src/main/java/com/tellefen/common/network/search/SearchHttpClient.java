/*
 * Runs the search requests: hot keywords, first-level keyword search, and paged second-level
 * search by type. Each method obtains SearchHttpService through getHttpService, wraps the listener
 * in a MySubscriber, starts it with toSubscribe and registers it in the caller's
 * ListCompositeDisposable. The two search methods forward isShowLoading to MySubscriber. The paged
 * search uses its key argument as the MySubscriber key instead of an Environment constant.
 */
package com.tellefen.common.network.search;

import android.content.Context;

import com.tellefen.common.network.Environment;
import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.MySubscriber;
import com.tellefen.common.network.RequestManager;
import com.tellefen.common.network.SubscriberListener;
import com.tellefen.common.network.search.request.SearchLevelTwoRqusest;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.search.ClassifiedSearchDto;
import com.tellefen.model.search.HotEntity;
import com.tellefen.model.search.SearchKeyDto;

import io.reactivex.Flowable;
import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

public final class SearchHttpClient extends RequestManager<SearchHttpService> {
    /**
     * Shared instance; it stays null until the first getInstance call.
     */
    private static SearchHttpClient userHttpClient;
    private SearchHttpService userHttpService;

    /**
     * The constructor calls the inherited getClient() once during construction.
     */
    public SearchHttpClient() {
        super();
        this.getClient();
    }

    /**
     * The first call creates the client, and later calls return that same object.
     */
    public static SearchHttpClient getInstance() {
        if (userHttpClient == null) {
            userHttpClient = new SearchHttpClient();
        }
        return userHttpClient;
    }

    @Override
    public List<Interceptor> setInterceptors() {
        return null;
    }

    /**
     * 获取搜索热词信息
     */
    public void getHotKey(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener) {
        // No request object is built, because the hot-key endpoint declares no body parameter.
        Flowable<HttpResult<List<HotEntity>>> flowable = getHttpService(SearchHttpService.class).getHotKey();
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_SEARCH_HOT_KEY, null, false);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 关键词搜索
     */
    public void searchSource(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, boolean isShowLoading, String name) {
        // The body is a plain map. search holds name as given, even when it is empty, and language
        // is always the literal "1".
        HashMap<String, String> searchRequestBean = new HashMap<>();
        searchRequestBean.put("search", name);
        searchRequestBean.put("language", "1");
        Flowable<HttpResult<List<SearchKeyDto>>> flowable = getHttpService(SearchHttpService.class).searchKey(searchRequestBean);
        // isShowLoading fills the boolean slot where the sign-in and reader calls always pass
        // false.
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, Environment.API_SEARCH_KEY, null, isShowLoading);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }

    /**
     * 获取搜索信息
     */
    public void searchType(Context context, ListCompositeDisposable listCompositeDisposable, SubscriberListener subscriberListener, boolean isShowLoading, String name, int type,int pageNum,int pageSize,int key) {
        // All five values are copied unchanged; pageNum and pageSize are not checked here.
        SearchLevelTwoRqusest searchLevelTwoRqusest = new SearchLevelTwoRqusest();
        searchLevelTwoRqusest.content_name = name;
        searchLevelTwoRqusest.search_type = type;
        searchLevelTwoRqusest.pageNum = pageNum;
        searchLevelTwoRqusest.pageSize = pageSize;
        searchLevelTwoRqusest.key = key;
        Flowable<HttpResult<MainListDataBean<ClassifiedSearchDto>>> flowable = getHttpService(SearchHttpService.class).searchFiction(searchLevelTwoRqusest);
        // key is used twice: it is sent in the body and also passed to MySubscriber in the slot
        // where the other methods pass an Environment constant.
        MySubscriber subscriber = new MySubscriber(subscriberListener, context, key, null, isShowLoading);
        toSubscribe(flowable, subscriber);
        listCompositeDisposable.add(subscriber);
    }
}
