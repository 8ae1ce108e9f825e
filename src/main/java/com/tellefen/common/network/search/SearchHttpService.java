/*
 * Declares the Retrofit POST endpoints for search, each returning a Flowable of HttpResult around
 * its typed payload.
 */
package com.tellefen.common.network.search;

import com.tellefen.common.network.HttpResult;
import com.tellefen.common.network.search.request.SearchLevelTwoRqusest;
import com.tellefen.model.home.MainListDataBean;
import com.tellefen.model.search.ClassifiedSearchDto;
import com.tellefen.model.search.HotEntity;
import com.tellefen.model.search.SearchKeyDto;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchHttpService {

    @POST("booknest/getHotBookList")
    Flowable<HttpResult<List<HotEntity>>> getHotKey();

    /**
     * The HashMap body is serialized as key-value pairs, such as the search and language entries
     * that SearchHttpClient puts in it.
     */
    @POST("search/searchLevelOne")
    Flowable<HttpResult<List<SearchKeyDto>>> searchKey(@Body HashMap<String, String> searchRequestBean);

    @POST("search/searchLevelTwo")
    Flowable<HttpResult<MainListDataBean<ClassifiedSearchDto>>> searchFiction(@Body SearchLevelTwoRqusest selectedParamsBean);
}
