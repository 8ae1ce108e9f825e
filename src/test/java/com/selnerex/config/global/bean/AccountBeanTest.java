package com.selnerex.config.global.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr;
import com.selnerex.config.tool.manager.MMKVDefaultManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account and app settings kept in MMKV. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountBeanTest {

    @Before
    public void initMMKV() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ActivityMgr.INSTANCE.init(RuntimeEnvironment.getApplication(), () -> false);
    }

    @Test
    public void keyValueRoundTripsKeepTypeAndDefault() {
        MmkvKeyValueMgr kv = MmkvKeyValueMgr.INSTANCE;
        kv.put("userSite", 2);
        kv.put("userFirstBind", true);
        kv.put("readTimeStateTime", 1700000000000L);
        assertEquals(2, (int) kv.get("userSite", 0));
        assertEquals(true, kv.get("userFirstBind", false));
        assertEquals(1700000000000L, (long) kv.get("readTimeStateTime", 0L));
        assertEquals("none", kv.get("neverSet", "none"));
        kv.put("userSite", null);
        assertEquals(0, (int) kv.get("userSite", 0));
    }

    @Test
    public void membershipExpirationIsStoredAsItsDate() {
        AccountBean.INSTANCE.setMembershipExpiration("2025-03-05 10:20:30");
        assertEquals("2025-03-05", AccountBean.INSTANCE.getMembershipExpiration());
        assertEquals("2025-03-05", MmkvKeyValueMgr.INSTANCE.get("membershipExpiration", ""));
    }

    @Test
    public void defaultManagerReadsWhatItSavedForTheUser() {
        MMKVDefaultManager manager = MMKVDefaultManager.getInstance();
        assertEquals(60 * 60 * 1000L, manager.getAdExpireTime());
        manager.saveBookStoreExclusiveData("[{\"bookId\":\"1\"}]");
        assertEquals("[{\"bookId\":\"1\"}]", manager.getBookStoreExclusiveData());
    }
}
