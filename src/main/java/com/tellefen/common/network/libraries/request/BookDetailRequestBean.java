package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class BookDetailRequestBean extends BaseRequestParams {


    public String bookId; //书籍id
    /**
     * Any value other than 1 selects the full catalogue, so the default 0 does too.
     */
    public int type; // 1:书籍介绍，其他 :全部目录
    public int position; // 最新章节的下标
    /**
     * Left at 0, only books already on the shelves are returned.
     */
    public int is_must_online; //是否查询未上架书籍 0查已上架 1查全部
}
