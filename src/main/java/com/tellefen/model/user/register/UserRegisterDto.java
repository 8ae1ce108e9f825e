/*
 * Plain serializable carrier of two public strings, holding no logic of its own.
 */
package com.tellefen.model.user.register;

import java.io.Serializable;

public class UserRegisterDto implements Serializable {
    /**
     * userid : 用户ID
     * nickname : 用户昵称
     */

    public String userid;
    public String nickname;
}
