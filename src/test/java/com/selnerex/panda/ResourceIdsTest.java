package com.selnerex.panda;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    /** ReaderBookActivity looks views up by the literals 2131363190 and 2131363064: public.xml keeps them. */
    @Test public void pinnedIdsKeepTheLiteralsTheCodeUses() {
        assertEquals(2131363190, R.id.textView_userName);
        assertEquals(2131363064, R.id.literal_id_7f0a04f8);
        assertEquals("textView_userName", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2131363190));
    }
}
