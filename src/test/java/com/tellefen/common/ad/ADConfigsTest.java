package com.tellefen.common.ad;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selnerex.config.tool.ActivityMgr;
import com.selnerex.config.tool.DeployBean;
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr;
import com.tellefen.model.ad.ADBean;
import com.tellefen.model.ad.ADConfigsBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash ad rotation, whose record survives restarts in DeployBean (MMKV). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ADConfigsTest {

    @Before
    public void initMMKV() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ActivityMgr.INSTANCE.init(RuntimeEnvironment.getApplication(), () -> false);
    }

    private static ADBean ad(int type, int exposure) {
        ADBean bean = new ADBean();
        bean.setAdType(type);
        bean.setExposure(exposure);
        return bean;
    }

    @Test
    public void splashTypesRotateByExposureAndTheRecordIsStored() {
        ADConfigsBean splash = new ADConfigsBean();
        splash.setAdPosition(1);
        splash.setAdType(new ArrayList<>(Arrays.asList(ad(3, 2), ad(5, 1))));
        ADConfigs.INSTANCE.upAdConfig(Collections.singletonList(splash));
        DeployBean.INSTANCE.setSplashExposureType(null);

        int[] shown = new int[4];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ADConfigs.INSTANCE.showAD(1).getAdType();
        }
        assertEquals("[3, 3, 5, 3]", Arrays.toString(shown));
        assertEquals("3&1", MmkvKeyValueMgr.INSTANCE.get("splashExposureType", ""));
    }
}
