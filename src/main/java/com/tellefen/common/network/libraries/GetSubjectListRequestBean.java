/*
 * Paging request that adds pageNum and pageSize to the base parameters.
 */
package com.tellefen.common.network.libraries;

import com.selnerex.config.base.BaseRequestParams;

public class GetSubjectListRequestBean extends BaseRequestParams {
    public int pageNum;
    public int pageSize;
}
