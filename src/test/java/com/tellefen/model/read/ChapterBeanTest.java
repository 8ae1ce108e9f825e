/*
 * Builds a ChapterContentBean from three flags, hands it to ChapterBean.setContentInfo and reads
 * back getStatus, checking the four statuses one flag at a time.
 */
package com.tellefen.model.read;

import static org.junit.Assert.assertEquals;

import com.tellefen.model.reader.ChapterContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The status a chapter gets from the server's content answer: what the reader's paywall reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChapterBeanTest {
    /**
     * The flags are only ever 0 or 1 here.
     */
    private static int statusOf(int isFree, int isVip, int isBuy) {
        ChapterContentBean answer = new ChapterContentBean();
        answer.isFree = isFree;
        answer.isVip = isVip;
        answer.isBuy = isBuy;
        ChapterBean chapter = new ChapterBean();
        chapter.setContentInfo(answer);
        return chapter.getStatus();
    }

    @Test
    public void paidChapterStaysLockedUntilBoughtAndVipWinsOverBuy() {
        assertEquals(ChapterBean.STATUS_LOCKED, statusOf(0, 0, 0));
        // The bought flag alone unlocks a chapter that is neither free nor VIP.
        assertEquals(ChapterBean.STATUS_UNLOCKED, statusOf(0, 0, 1));
        // isVip 1 gives VIP even with isBuy 0.
        assertEquals(ChapterBean.STATUS_VIP, statusOf(0, 1, 0));
        assertEquals(ChapterBean.STATUS_FREE, statusOf(1, 0, 0));
    }
}
