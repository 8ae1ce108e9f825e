/*
 * One step in an ad load order: the ad type and the position id to request.
 */
package com.selnerex.panda.ad.manager;

import java.io.Serializable;

public class AdLoadBean implements Serializable {
    public int adType;
    public String adPositionId;
}
