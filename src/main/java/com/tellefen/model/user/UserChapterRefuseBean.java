/*
 * Serializable result of a chapter review: a state code, a refusal reason and an isAdd flag.
 */
package com.tellefen.model.user;

import java.io.Serializable;

public class UserChapterRefuseBean implements Serializable {


    /**
     * {"data":{"isAdd":0,"refusalReason":"","state":6},"message":"OK","code":200}
     */

    public int state;
    public String refusalReason;
    public int isAdd;



}
