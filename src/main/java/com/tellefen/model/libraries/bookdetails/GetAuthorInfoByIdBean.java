/*
 * Author profile fields matching AuthorRecommendInfoBean.SourceBean, except that userId is a
 * String here and there is no postion field.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetAuthorInfoByIdBean {

    public String headimgurl;
    public int totalCoinReward;
    public int fansNum;
    public int isApprove;
    public int identity;
    public String userName;
    public int realFansNum;
    public String bookTitle;
    public String userId;
}
