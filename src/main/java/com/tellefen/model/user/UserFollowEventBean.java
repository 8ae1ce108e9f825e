/*
 * Serializable event holding a target user id and a follow type string, both set by its only
 * constructor.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 例：作者xxx进行取关操作 {"fans":[{"user_id":"","type":"2"}] }
 * 例：作者为xxx的某一章节（1450853810945zfx）喜欢和评论操作 同书籍喜欢和评论  {"fans":[{"user_id":"","type":"1","object_id":"1450853810945zfx"}] }
 * <p>
 * 例：作者admin关注了其它作者 {"follow":[{"user_id":"","type":"1"}] }
 * 例：作者admin关注了作品 {"follow":[{"user_id":"","type":"1","object_id":"1450853810945zfx"}] }
 */
public class UserFollowEventBean implements Serializable {

    public UserFollowEventBean(String userId, String followType) {
        this.user_id = userId;
        this.followType = followType;
    }

    /**
     * The "0" default never survives, since the only constructor always assigns user_id, even when
     * it is given null.
     */
    public String user_id = "0"; //喜欢和评论接结构体可选，其余需要
    public String followType;


}
