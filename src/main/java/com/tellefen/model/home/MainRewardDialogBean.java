/*
 * Serializable reward prop record with its costs, image, name, type and sort order, plus a local
 * isCheck flag.
 */
package com.tellefen.model.home;

import java.io.Serializable;

public class MainRewardDialogBean implements Serializable {
    public int appId;
    public String appVersion;
    /**
     * 消耗虚拟币量
     */
    public int costArch;
    public int costCoin;
    public String createTime;
    public int delFlag;
    public String lastOperationInfo;
    public String modifyTime;
    public int propId;
    /**
     * 道具的图片
     */
    public String propImage;
    /**
     * 道具的名称
     */
    public String propName;
    /**
     * 奖励道具的类型
     */
    public int rewardType;
    public int sort;
    /**
     * Starts as false for every new instance, so an entry begins unchecked until code sets it.
     */
    public boolean isCheck = false;
}
