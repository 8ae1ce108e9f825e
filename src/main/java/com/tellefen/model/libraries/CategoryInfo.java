/*
 * Pairs two CategoryItem objects; the empty constructor leaves both null.
 */
package com.tellefen.model.libraries;

/**
 * @Description : 分类信息
 */
public class CategoryInfo {
    public CategoryItem category_1;
    public CategoryItem category_2;

    public CategoryInfo() {
    }
}
