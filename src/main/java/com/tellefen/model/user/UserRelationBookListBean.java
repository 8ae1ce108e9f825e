/*
 * Serializable pair of a content id and a name, plus a searchType Integer that may be null.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 我的关联（已创建）关联是小说/漫画。
 */
public class UserRelationBookListBean implements Serializable {
    public String contentId;
    public String contentName;
    public Integer searchType;
}
