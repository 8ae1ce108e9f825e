package com.tellefen.model.user;

import java.io.Serializable;

public class UserMessageReadBean implements Serializable {

    /**
     * system : 0
     * message : 0
     * isReward : 1
     * isLike : 0
     */

    public int system;//0：未读 1：已读
    /**
     * message, isReward and isLike are ints as well, and any that are not set read 0.
     */
    public int message;
    public int isReward;
    public int isLike;

}
