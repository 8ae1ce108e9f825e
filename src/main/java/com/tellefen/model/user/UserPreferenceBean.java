/*
 * Serializable preference entry that pairs a name and a category id with a liked flag.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserPreferenceBean implements Serializable {
    /**
     * site is public and has no accessors, unlike the private fields below.
     */
    public int site;
    private String name;
    private Integer categoryId;
    /**
     * The boolean field isLike is exposed through isLike() and setLike(), so by JavaBeans naming
     * the property is called like.
     */
    private boolean isLike;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setName(String name) {
        this.name = name;
    }
}
