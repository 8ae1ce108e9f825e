/*
 * Checks that the resources built for the tests match what the app code expects. A layout from a
 * library package inflates with a TextView under the app's R.id.text_title, and two ids keep fixed
 * integer values that the code uses as literals.
 */
package com.selnerex.panda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    /** The native ad layout that AdGdtSelfRenderUtils inflates comes from the aapt-built resources. */
    @Test public void layoutInflatesFromTheBuiltResources() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.tellefen.common.R.layout.ad_gdt_native_banner_layout, null);
        assertTrue(root.findViewById(R.id.text_title) instanceof TextView);
    }

    /** ReaderBookActivity looks views up by the literals 2131363190 and 2131363064: public.xml keeps them. */
    @Test public void pinnedIdsKeepTheLiteralsTheCodeUses() {
        assertEquals(2131363190, R.id.textView_userName);
        assertEquals(2131363064, R.id.literal_id_7f0a04f8);
        // The reverse lookup proves that the loaded resources, not only the generated R class,
        // give 2131363190 the name textView_userName.
        assertEquals("textView_userName", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2131363190));
    }
}
