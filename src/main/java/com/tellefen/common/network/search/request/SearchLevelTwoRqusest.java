/*
 * Request body for a search call, adding content name, page number, page size, search type and key
 * to the shared BaseRequestParams.
 */
package com.tellefen.common.network.search.request;

import com.selnerex.config.base.BaseRequestParams;

public class SearchLevelTwoRqusest extends BaseRequestParams {

    public String content_name;      // 选项角标名称
    public Integer pageNum;
    public Integer pageSize;
    public Integer search_type;      //搜索类型
    public Integer key;
}
