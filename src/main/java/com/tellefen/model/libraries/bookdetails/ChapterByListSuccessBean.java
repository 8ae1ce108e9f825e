/*
 * Chapter list entry that implements MultiItemEntity, so a multi-type adapter picks its layout
 * from getItemType.
 */
package com.tellefen.model.libraries.bookdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChapterByListSuccessBean implements MultiItemEntity {

    public String title;
    public String bookId;
    public int isBuy;
    public String contentId;
    public int isFree;
    public int price;
    public int isRead;
    public int sort;
    public int contentType;

    /**
     * Returns contentType unchanged, so the view type equals that field. It is 0 when contentType
     * was never set.
     */
    @Override
    public int getItemType() {
        return contentType;
    }
}
