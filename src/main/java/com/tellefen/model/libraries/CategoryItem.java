/*
 * Category record that keeps both String and int forms of the id and parent id, set separately
 * with nothing linking them.
 */
package com.tellefen.model.libraries;

/**
 * @Description : 分类
 */
public class CategoryItem {
    public String category_id;
    public String site;
    public String name;
    public String parent_id;
    public String short_name;
    public int categoryId;
    public int parentId;

    public CategoryItem() {
    }

    @Override
    public String toString() {
        // Prints only the String fields, leaving out categoryId and parentId. Two items that
        // differ only in those ints therefore print the same text.
        return "CategoryItem{" +
                "category_id='" + category_id + '\'' +
                ", site='" + site + '\'' +
                ", name='" + name + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", short_name='" + short_name + '\'' +
                '}';
    }
}
