package com.tellefen.common.network.libraries.request;

import androidx.annotation.Nullable;

import com.selnerex.config.base.BaseRequestParams;

/**
 * 获取分类下的书籍
 */
public class GetCategoryBookListRequestBean extends BaseRequestParams {

    /**
     * 当前页
     */
    public int pageNum;
    /**
     * 每页条数
     */
    public int pageSize;


    /**
     * 状态：0 连载 1完结
     */
    @Nullable
    public Integer state;
    /**
     * 时间 天数 ( 1 近三天  2 近七天 3 近十五天  4近一个月)
     */
    @Nullable
    public Integer updateTime;

    /**
     * 字数 开始范围
     */
    @Nullable
    public Integer startWordCount;

    /**
     * 字数 结束范围
     */
    @Nullable
    public Integer endWordCount;

    /**
     * 分类id
     */
    @Nullable
    public Integer categoryId;


}
