/*
 * Chooses which ad types and position ids to request for an ad position, using configs read from
 * the disk cache under "ad_config" or set directly. On each call it sorts the position's type
 * entries by sort value and rotates through them with exposure counters kept by MMKVAdManager. It
 * then appends the configured second and third fallbacks. getNativeAdLoadBeanLists stores that
 * result in AdCache per position id, and getAdShowBean reads back a loaded ad object that AdCache
 * holds for a position id.
 */
package com.selnerex.panda.ad.manager;

import android.text.TextUtils;

import com.tellefen.common.utils.manager.DiskLruCacheUtils;
import com.google.gson.reflect.TypeToken;
import com.selnerex.config.tool.manager.MMKVAdManager;
import com.selnerex.panda.ui.readercore.bean.ADConfigBean;
import com.selnerex.panda.ui.readercore.bean.AdTypeLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告展示管理类
 *
 */
public class AdManager {

    private static AdManager instance;
    /**
     * Shared by every caller; while it is null, getInstance retries the disk read on each call
     * until a list is found or setADConfigBeanList supplies one.
     */
    private static List<ADConfigBean> adConfigBeans = (List<ADConfigBean>) DiskLruCacheUtils.INSTANCE.get("ad_config", new TypeToken<ArrayList<ADConfigBean>>() {
    }.getType());

    private AdManager() {

    }

    /**
     * Linear search that returns the first config whose position matches, or null when none
     * matches or no configs are loaded.
     */
    private ADConfigBean getADConfigBean(int AdPosition) {
        if (adConfigBeans != null) {
            for (ADConfigBean adConfigBean : adConfigBeans) {
                if (adConfigBean.getAdPosition() == AdPosition) {
                    return adConfigBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取单例，配置为空时从磁盘缓存重新读取
     *
     * @return
     */
    public static AdManager getInstance() {
        if (adConfigBeans == null) {
            try {
                adConfigBeans = (List<ADConfigBean>) DiskLruCacheUtils.INSTANCE.get("ad_config", new TypeToken<ArrayList<ADConfigBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Replaces the configs in memory only; nothing here writes them back to the disk cache.
     */
    public void setADConfigBeanList(List<ADConfigBean> list) {
        adConfigBeans = list;
    }

    /**
     * Returns null when the position has no config. Returns an empty list when its type list is
     * null or empty, and the fallbacks are skipped too. Otherwise it returns the rotated primary
     * entry followed by any second and third fallbacks. Each call advances an exposure counter, so
     * repeated calls do not return the same result.
     */
    public List<AdLoadBean> getAdLoadBeanLists(int AdPosition) {

        List<AdLoadBean> adLoadBeanList = new ArrayList<>();

        ADConfigBean bean = getADConfigBean(AdPosition);
        if (bean == null) return null;
        List<AdTypeLists> list = bean.getAdTypeLists();
        AdTypeLists maxPriorityAdTypeLists = null;
        if (list != null && list.size() > 0) {
            // Bubble sort by ascending getSort, done in place on the list the config returned, so
            // the first entry has the lowest sort value.
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 1; j < list.size() - i; j++) {
                    if (j - 1 >= 0) {
                        if (list.get(j - 1).getSort() > list.get(j).getSort()) {
                            AdTypeLists adTypeListsPre = list.get(j - 1);
                            AdTypeLists adTypeListsAfter = list.get(j);
                            list.set(j - 1, adTypeListsAfter);
                            list.set(j, adTypeListsPre);
                        }
                    }
                }
            }
            boolean isSet = false;
            // Picks the first entry, in sort order, whose stored count is below its exposure cap,
            // and counts one exposure for it. The cap comes from parsing getExposure, which throws
            // NumberFormatException for a non-numeric value. The counter key is the type string
            // followed by the position: type "2" at position 5 gives "25".
            for (AdTypeLists adTypeLists : list) {
                int exposureCount = Integer.parseInt(adTypeLists.getExposure());
                if (MMKVAdManager.getInstance().getExposureCount(adTypeLists.getAdType() + AdPosition) < exposureCount) {
                    maxPriorityAdTypeLists = adTypeLists;
                    enExposureCount(Integer.parseInt(adTypeLists.getAdType()), AdPosition);
                    isSet = true;
                    break;
                }
            }
            // Every entry has reached its cap, so all counters are reset and the cycle restarts at
            // the first entry. Example: entries A (cap 2) then B (cap 1) give A, A, B, then a
            // reset, then A, A, B again.
            if (!isSet) {
                for (AdTypeLists adTypeLists : list) {
                    MMKVAdManager.getInstance().setExposureCount(adTypeLists.getAdType() + AdPosition, 0);
                }
                maxPriorityAdTypeLists = list.get(0);
                enExposureCount(Integer.parseInt(maxPriorityAdTypeLists.getAdType()), AdPosition);
            }

            if (maxPriorityAdTypeLists != null) {
                AdLoadBean adLoadBean = new AdLoadBean();
                adLoadBean.adType = Integer.parseInt(maxPriorityAdTypeLists.getAdType());
                adLoadBean.adPositionId = maxPriorityAdTypeLists.getAdPositionId();
                adLoadBeanList.add(adLoadBean);
            }

            // Fallbacks come straight from the config and are added only when their position id is
            // non-empty; they are neither rotated nor counted.
            if (!TextUtils.isEmpty(bean.getSecondAdPositionId())) {
                AdLoadBean adLoadBean = new AdLoadBean();
                adLoadBean.adType = bean.getSecondAdType();
                adLoadBean.adPositionId = bean.getSecondAdPositionId();
                adLoadBeanList.add(adLoadBean);
            }
            if (!TextUtils.isEmpty(bean.getThirdAdPositionId())) {
                AdLoadBean adLoadBean = new AdLoadBean();
                adLoadBean.adType = bean.getThirdAdType();
                adLoadBean.adPositionId = bean.getThirdAdPositionId();
                adLoadBeanList.add(adLoadBean);
            }
        }
        return adLoadBeanList;
    }

    /**
     * Returns the list cached in AdCache for this position id when it is non-empty; otherwise it
     * computes one and caches it. Once a list is cached, later calls skip rotation and exposure
     * counting until AdCache.clearCache runs. A null result is not cached, so it is recomputed
     * next time.
     */
    public List<AdLoadBean> getNativeAdLoadBeanLists(int position, String adPositionId) {
        List<AdLoadBean> adLoadBeanList = AdCache.getAdLoadBeans(adPositionId);
        if (adLoadBeanList != null && adLoadBeanList.size() > 0)
            return adLoadBeanList;
        List<AdLoadBean> tempAdLoadBeanList = getAdLoadBeanLists(position);
        AdCache.putAdLoadBeans(adPositionId, tempAdLoadBeanList);
        return tempAdLoadBeanList;
    }

    /**
     * Adds one to the stored count for the type and position, using the same concatenated key
     * format that the reads above use.
     */
    public void enExposureCount(int adType, int position) {
        int exposureCount = MMKVAdManager.getInstance().getExposureCount("" + adType + position);
        MMKVAdManager.getInstance().setExposureCount("" + adType + position, exposureCount + 1);
    }

    /**
     * Builds a show bean from the ad object cached for the position id, checking types in the
     * order 2, 1, 4 and taking the first one present. It returns null if nothing is cached or none
     * of those types holds an object. The position field is left at zero.
     */
    public AdShowBean getAdShowBean(String adPositionId) {
        Map map = AdCache.get(adPositionId);
        if (map == null) return null;
        AdShowBean adShowBean = null;
        if (map.get(2) != null) {
            adShowBean = new AdShowBean();
            adShowBean.adType = 2;
            adShowBean.object = map.get(2);
        } else if (map.get(1) != null) {
            adShowBean = new AdShowBean();
            adShowBean.adType = 1;
            adShowBean.object = map.get(1);
        } else if (map.get(4) != null) {
            adShowBean = new AdShowBean();
            adShowBean.adType = 4;
            adShowBean.object = map.get(4);
        }
        return adShowBean;
    }

}
