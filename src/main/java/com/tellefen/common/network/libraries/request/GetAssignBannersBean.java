/*
 * Body for booknest/getAssignBanners, which chooses banners by their display position.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;

public class GetAssignBannersBean extends BaseRequestParams {


    /**
     * 定制位置 1 书城首页
     */
    public int positionType;

}
