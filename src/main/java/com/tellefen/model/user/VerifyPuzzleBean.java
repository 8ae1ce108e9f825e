/*
 * Holds a result code and a message; unlike most beans here, it is not Serializable.
 */
package com.tellefen.model.user;

/**
 * 登录验证拼图bean
 */
public class VerifyPuzzleBean {

    public int code;
    public String message;
}
