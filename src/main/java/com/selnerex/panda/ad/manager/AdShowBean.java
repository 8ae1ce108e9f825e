/*
 * Pairs a loaded ad object with its ad type and a position for display.
 */
package com.selnerex.panda.ad.manager;

public class AdShowBean {
    public int adType;
    public int position;
    public Object object;
}
