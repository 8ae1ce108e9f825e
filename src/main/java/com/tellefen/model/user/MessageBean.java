/*
 * Serializable pair of an int message type and the id it refers to.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class MessageBean implements Serializable {

    /**
     * type
     * 消息类型：1.评论2.喜欢3.打赏
     * classId
     * 消息对应的id
     */

    public int type;
    public String classId;
}
