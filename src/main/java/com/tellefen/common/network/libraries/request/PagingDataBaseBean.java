/*
 * Shared paging body for two recommendation endpoints; preferenceId stays 0 unless the caller sets
 * it.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class PagingDataBaseBean extends BaseRequestParams {

   public int preferenceId = 0;
    public int style;
    public int pageNum;
    public int pageSize;
}
