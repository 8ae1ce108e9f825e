/*
 * Carries the parameters for a paged query tied to a reward subject: the subject's type and id,
 * the user that a comment on the subject belongs to, and a page number and size. Values sit in
 * private fields behind getter and setter pairs with no checks, so callers set each one before the
 * object is used.
 */
package com.tellefen.common.network.user.request;

import com.selnerex.config.base.BaseRequestParams;

public class MainRewardBodyRequest extends BaseRequestParams {

    private String classId;
    /**
     * All three ints start at 0 until set, and no setter rejects zero or negative paging values.
     */
    private int classType,pageNum,pageSize;
    private String rewardUid;

//    Integer classType: 打赏主题
//    String classId: 打赏主题id
//    String rewardUid: 打赏主题评论所属用户Id

    public String getClassId() {
        return classId;
    }

    public int getClassType() {
        return classType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRewardUid() {
        return rewardUid;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }
}
