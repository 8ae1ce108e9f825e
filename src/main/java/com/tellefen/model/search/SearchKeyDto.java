package com.tellefen.model.search;

public class SearchKeyDto {

    /**
     * contentId
     * 搜索id，书籍id或者作者id
     * contentName
     * 搜索名称
     * searchType
     * 搜索类型：1，书籍；2，作者
     */

    public String contentId;
    public String contentName;
    /**
     * Boxed so that an unset search type stays null rather than reading as 0.
     */
    public Integer searchType;

}
