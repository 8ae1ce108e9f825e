/*
 * Defines the shared AD_POSITION string constant for ad request units.
 */
package com.selnerex.panda.ad.manager;

/**
 * 广告下的请求单元
 *
 */
public class AdUnit {
    public static final String AD_POSITION = "AD_POSITION";
}
