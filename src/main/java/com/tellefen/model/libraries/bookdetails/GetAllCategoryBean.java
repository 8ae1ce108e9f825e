/*
 * Category node with level data; parentId and categoryId are Integer and may be null.
 */
package com.tellefen.model.libraries.bookdetails;

public class GetAllCategoryBean {

    public Integer parentId;
    public int level;
    public String name;
    public Integer categoryId;
    public int parentLevel;
}
