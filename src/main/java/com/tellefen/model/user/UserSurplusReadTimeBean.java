/*
 * Holds today's remaining reading time and its reward. isFinish is a boxed Integer that can be
 * null when absent, so compare it rather than unbox it.
 */
package com.tellefen.model.user;

import java.io.Serializable;

/**
 * 今日剩余阅读时长及其奖励
 */
public class UserSurplusReadTimeBean implements Serializable {

    public Integer isFinish; //今日阅读奖励是否已全部完成，1 完成
    public int surplusReadTime; //距下一档奖励的剩余分钟
    public int rewardCount; //奖励数量
    public int rewardType; //奖励类型，1 为金额，其他为书币

    public Integer isFinish() {
        return isFinish;
    }
}
