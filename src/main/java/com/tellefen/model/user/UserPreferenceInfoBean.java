/*
 * Serializable preference item that can nest child items in categoryList and picks a display label
 * from name or title.
 */
package com.tellefen.model.user;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserPreferenceInfoBean implements Serializable {
    public int id;
    public int userId ;
    public String name;
    public int categoryId;
    public String title;
    public int isSelect;
    public int site;
    public List<UserPreferenceInfoBean> categoryList;

    public int preferenceId;

    /**
     * Returns name unless TextUtils.isEmpty finds it null or zero-length, and then returns title,
     * which may also be null; for example, name "" and title "Year" gives "Year".
     */
    public String getTitleName() {
        return TextUtils.isEmpty(name) ? title : name;
    }
}
