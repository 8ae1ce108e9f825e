/*
 * Serializable read-flag holder; its only constructor overwrites the default 1.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 是否已读：1已读 0未读
 */
public class UserMsgReadBean implements Serializable {

    public UserMsgReadBean(int isRead) {
        this.isRead = isRead;
    }

    public int isRead = 1;
}
