/*
 * Two process-wide static caches keyed by ad position id: one maps each key to a single-entry map
 * from ad type to a loaded ad object, the other to a list of load beans. AdManager reads both, and
 * clearCache empties both.
 */
package com.selnerex.panda.ad.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告缓存
 *
 */
public class AdCache {
    private static Map<String, Map> loaderCache = new HashMap();
    private static Map<String, List<AdLoadBean>> loaderBeansCache = new HashMap();

    //清除缓存
    public static void clearCache() {
        if (loaderCache == null || loaderCache.isEmpty())
            return;
        for (Map.Entry<String, Map> entry : loaderCache.entrySet()) {
            Map value = entry.getValue();
            value.get(4);
            value.get(2);
            value.get(1);
        }
        loaderCache.clear();
        if (loaderBeansCache != null)
            loaderBeansCache.clear();
    }

    public static Map get(String key) {
        return loaderCache.get(key);
    }

    public static List<AdLoadBean> getAdLoadBeans(String key) {
        return loaderBeansCache.get(key);
    }

    /**
     * Returns the cached map and drops it, so a second call for the same key gets null until put
     * runs again.
     */
    public static Map getRemove(String key) {
        return loaderCache.remove(key);
    }

    /**
     * Replaces any earlier entry for the key with a fresh map, so each key holds one ad type at a
     * time.
     */
    public static void put(String key, int adType, Object object) {
        Map map = new HashMap();
        map.put(adType, object);
        loaderCache.put(key, map);
    }

    /**
     * A null list is ignored, so the next lookup misses; otherwise a shallow copy is stored.
     */
    public static void putAdLoadBeans(String key, List<AdLoadBean> adLoadBeans) {
        if (adLoadBeans != null) {
            loaderBeansCache.put(key, new ArrayList(adLoadBeans));
        }
    }
}
