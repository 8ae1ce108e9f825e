/*
 * Two lists of preference items, for categories and for years, held in public fields; this class
 * is not Serializable.
 */
package com.tellefen.model.user;

import java.util.List;

/**
 * 用户点赞作品时选择的作品标签
 */
public class UserPreferenceCategoryListBean {
    public List<UserPreferenceInfoBean> categoryPreferences;
    public List<UserPreferenceInfoBean> years;

}
