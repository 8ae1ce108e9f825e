/*
 * Body for booknest/getInsetRecommendInfo; pageSize starts at 4, and style picks the audience.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class InsetRecommendInfoRequstBean extends BaseRequestParams {

    public int pageNum;
    public int pageSize = 4; //每页条数
    public int style;//	查询类型(1 男生 2 女生)

}
