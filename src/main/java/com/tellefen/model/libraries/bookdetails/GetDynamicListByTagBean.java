/*
 * insetId is a long here, whereas InsetListItemDto keeps it as a String and InsetRecommendInfoBean
 * as an Integer.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetDynamicListByTagBean {

    public String insetTitle;
    public long insetId;
    public String insetIntro;
    public String bookId;
    public String roleName;
    public String bookTitle;
    public String insetUrl;
}
