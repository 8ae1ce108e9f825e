/*
 * Keeps each book's chapter list at two levels: a static in-memory map, and DiskLruCacheUtils on
 * disk under "all_simple_chapters@" plus the book id. BookListPresenter fetches the list when
 * neither level has entries. getAllSimpleChapters answers from the first level that has a
 * non-empty list. The ByForce variants refresh in the background, guided by the update time stored
 * in MMKV. getAllSimpleChaptersFromCache never uses the network. The map is a plain HashMap with
 * no locking.
 */
package com.selnerex.panda.ui.readercore.utils;

import androidx.annotation.NonNull;

import com.tellefen.common.utils.manager.DiskLruCacheUtils;
import com.tellefen.model.reader.SimpleChapterBean;
import com.google.gson.reflect.TypeToken;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.selnerex.panda.ui.readercore.basemvp.INetCommCallback;
import com.selnerex.panda.ui.readercore.basemvp.presenter.BookListPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObtainAllSimpleChaptersHelper {
    /**
     * Shared by all callers and keyed by book id. clear() empties only this map and leaves the
     * disk copies in place.
     */
    public static Map<String, List<SimpleChapterBean>> mChaptersMap = new HashMap<>();

    public static void getAllSimpleChapters(String bookId, INetCommCallback<List<SimpleChapterBean>> netCommCallback) {
        // With a null callback these hits do not return. Execution falls through to the disk read
        // and the network fetch, which then fill both caches.
        if (mChaptersMap.get(bookId) != null && mChaptersMap.get(bookId).size() > 0) {
            if (netCommCallback != null) {
                netCommCallback.onResponse(mChaptersMap.get(bookId));
                return;
            }
        }
        // This key format must match the one in getAllSimpleChaptersFromCache and
        // getAllSimpleChaptersByForce, or they will miss each other's entries.
        String key = "all_simple_chapters@" + bookId;
        List<SimpleChapterBean> simpleChapterBeans = DiskLruCacheUtils.INSTANCE.getArray(key, SimpleChapterBean.class);
        if (!Utils.isEmptyList(simpleChapterBeans)) {
            mChaptersMap.put(bookId, simpleChapterBeans);
            if (netCommCallback != null) {
                netCommCallback.onResponse(mChaptersMap.get(bookId));
                return;
            }
        }
        new BookListPresenter(null).getAllSimpleChapters(bookId, new INetCommCallback<List<SimpleChapterBean>>() {
            @Override
            public void onResponse(List<SimpleChapterBean> list) {
                // An empty result is neither cached nor passed on, so in that case the callback
                // gets no call at all.
                if (!Utils.isEmptyList(list)) {
                    mChaptersMap.put(bookId, list);
                    DiskLruCacheUtils.INSTANCE.put(key, list, false);
                    // Stores the fetch time so that isNeedUpdateChapterList can later decide
                    // whether to fetch again.
                    MMKVDefaultManager.getInstance().setUpdateChapterListTime(bookId);
                    if (netCommCallback != null) {
                        netCommCallback.onResponse(mChaptersMap.get(bookId));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (netCommCallback != null) {
                    netCommCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    public static void getAllSimpleChaptersByForce(String bookId) {
        getAllSimpleChaptersByForce(bookId, false);
    }

    /**
     * Checks memory first, then disk. The TypeToken carries the generic list type for
     * deserialization. The result is null when neither level has data.
     */
    public static List<SimpleChapterBean> getAllSimpleChaptersFromCache(@NonNull String bookId) {
        List<SimpleChapterBean> list = mChaptersMap.get(bookId);
        if (!Utils.isEmptyList(list)) return list;
        Type type = new TypeToken<List<SimpleChapterBean>>() {
        }.getType();
        list = (List<SimpleChapterBean>) DiskLruCacheUtils.INSTANCE.get("all_simple_chapters@" + bookId, type);
        if (!Utils.isEmptyList(list)) {
            mChaptersMap.put(bookId, list);
        }
        return mChaptersMap.get(bookId);
    }

    /**
     * When memory already holds a list, isForce true returns at once. isForce false fetches only
     * if MMKV reports that an update is due. Example: a cached list with isForce false and an
     * update due triggers a fetch. With no list in memory, it always fetches.
     */
    public static void getAllSimpleChaptersByForce(String bookId, boolean isForce) {
        if (!Utils.isEmptyList(mChaptersMap.get(bookId))) {
            if (isForce || !MMKVDefaultManager.getInstance().isNeedUpdateChapterList(bookId)) {
                return;
            }
        }
        new BookListPresenter(null).getAllSimpleChapters(bookId, new INetCommCallback<List<SimpleChapterBean>>() {
            @Override
            public void onResponse(List<SimpleChapterBean> list) {
                // Unlike getAllSimpleChapters, this stores the response even if it is empty or
                // null, and errors are ignored.
                mChaptersMap.put(bookId, list);
                MMKVDefaultManager.getInstance().setUpdateChapterListTime(bookId);
                DiskLruCacheUtils.INSTANCE.put("all_simple_chapters@" + bookId, list, true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    public static void clear() {
        mChaptersMap.clear();
    }
}
