/*
 * Only missing brightness reads are answered differently from Robolectric: getStringForUser asks
 * the parent shadow first and swaps in the default only when that answer is null and the name is
 * the brightness key.
 */
package stubhost;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Host stand-in (Robolectric shadow) for the device's system settings. A device always has a screen
 * brightness (Settings.System.SCREEN_BRIGHTNESS, 0 to 255), which the Application reads at start;
 * the JVM host has none. Until something puts one it reads as a device's default, 102. Every other
 * setting is Robolectric's own ShadowSettings.ShadowSystem. Enabled in
 * src/test/resources/robolectric.properties.
 */
@Implements(Settings.System.class)
public class ShadowSystemSettings extends ShadowSettings.ShadowSystem {

    private static final String DEFAULT_BRIGHTNESS = "102";

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        // The parent's static implementation is called directly; calling Settings.System here
        // would be routed back into this shadow method and recurse.
        String value = ShadowSettings.ShadowSystem.getStringForUser(cr, name, userHandle);
        // A stored value always wins, including one a test puts; other missing settings still come
        // back null. With nothing stored, SCREEN_BRIGHTNESS reads "102", and after a test puts
        // "30" it reads "30".
        return value == null && Settings.System.SCREEN_BRIGHTNESS.equals(name) ? DEFAULT_BRIGHTNESS : value;
    }
}
