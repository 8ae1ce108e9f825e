/*
 * Keeps ad bookkeeping in one MMKV store named "config_ad", created lazily as a singleton and
 * shared by every account. Exposure counts are keyed per location string, and both they and the
 * last ad-config time default to 0.
 */
package com.selnerex.config.tool.manager;

import com.tencent.mmkv.MMKV;

public class MMKVAdManager {
    private static MMKVAdManager sManager;

    private String KEY_USER_MMKV = "config_ad";
    private MMKV mMMKV;

    private MMKVAdManager(){
        mMMKV = MMKV.mmkvWithID(KEY_USER_MMKV);
    }

    /**
     *维护mMMKV唯一非空
     */
    public static MMKVAdManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVUserManager.class) {
                if (sManager == null) {
                    sManager = new MMKVAdManager();
                }
            }
        }
        return sManager;
    }

    public void setExposureCount(String location,int count){
        // The key is the prefix joined directly to the location, so location "home" gives
        // "sort_counthome".
        mMMKV.putInt("sort_count"+location,count);
    }

    public int getExposureCount(String location){
        return mMMKV.getInt("sort_count"+location,0);
    }

    public long getLastAdConfigTime(){
        return mMMKV.getLong("LastAdConfigTime",0);
    }

    public void setLastAdConfigTime(long time){
        mMMKV.putLong("LastAdConfigTime",time);
    }

}
