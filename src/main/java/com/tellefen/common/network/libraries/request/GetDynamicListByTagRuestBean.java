/*
 * Body for booknest/getDynamicListByTag; pageSize is 4 unless the caller overrides it.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class GetDynamicListByTagRuestBean  extends BaseRequestParams {

    public int pageNum;
    public int pageSize = 4;

    public String tags;



}
