/*
 * Holds the filters for a paged wallet record query: a query mode, a date, a channel, a search
 * term, and a page number and size. Each field is private with a getter and setter. pageSize
 * starts at 10, while the other fields start at 0 or null.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class UserWalletRecordRequestBean extends BaseRequestParams {


    //  类型：Integer   描述：查询方式
    private Integer messageType;

    //  类型：String   描述：日期
    private String date;

    //  类型：int   描述：频道
    private int linkType;

    //  类型：String   描述：搜索
    private String search;

    private int pageNum;
    /**
     * A request built without setPageSize carries a page size of 10. setPageSize replaces it with
     * any int, including 0.
     */
    private int pageSize = 10;

    public String getDate() {
        return date;
    }

    public int getLinkType() {
        return linkType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearch() {
        return search;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The parameter is named type, but it is stored in linkType.
     */
    public void setLinkType(int type) {
        this.linkType = type;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
