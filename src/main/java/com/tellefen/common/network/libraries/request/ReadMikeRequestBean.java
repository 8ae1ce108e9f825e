/*
 * Request body whose constructor seeds both site and preferenceId from the account's user site, so
 * the two start out equal. mid starts at 51, and pageSize is a String rather than an int.
 */
package com.tellefen.common.network.libraries.request;

import com.selnerex.config.base.BaseRequestParams;
import com.selnerex.config.global.bean.AccountBean;

public class ReadMikeRequestBean extends BaseRequestParams {

    private String book_id;
    private Integer mid=51;
    private String pageSize;
    /**
     * preferenceId and site are public and also have accessors, so writes through either path
     * reach the same field.
     */
    public Integer  preferenceId;//1:男频，2:女频
    public Integer site;
    /**
     * The user site is read once, at construction, so an existing instance keeps the old value if
     * the account changes; the setters can override either field.
     */
    public ReadMikeRequestBean() {
        site = AccountBean.INSTANCE.getUserSite();
        preferenceId = AccountBean.INSTANCE.getUserSite();
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public Integer getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(Integer preferenceId) {
        this.preferenceId = preferenceId;
    }

    public Integer getSite() {
        return site;
    }

    public void setSite(Integer site) {
        this.site = site;
    }

    public Integer getMid() {
        return mid;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
