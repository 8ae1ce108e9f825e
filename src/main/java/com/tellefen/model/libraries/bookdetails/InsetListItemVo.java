/*
 * Paging values pageNum and pageSize with bookId, user_id and roleName, all unset by default.
 */
package com.tellefen.model.libraries.bookdetails;

public class InsetListItemVo {

    public int pageNum;
    public int pageSize;
    public int bookId;
    public String user_id;
    public String roleName;


}
