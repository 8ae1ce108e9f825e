/*
 * Serializable tag record with an id, a usage count, a creation time, a delete flag and a name.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserSaveTagBean implements Serializable {
    public int tagId;
    public int usenum;
    public String createTime;
    public int delFlag;
    public String tagName;
}
