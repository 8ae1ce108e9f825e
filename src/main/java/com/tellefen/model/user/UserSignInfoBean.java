/*
 * Serializable sign-in status held in three public ints; unset ones read as 0.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 用户签到信息
 */
public class UserSignInfoBean implements Serializable {
    public int isMendSign;
    public int isSign;
    public int signNum;
}
