package stubhost;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow) for the start of the Aliyun HTTPDNS client that the Umeng
 * push SDK bundles: its HttpDnsManager (com.umeng.message.util.b), whose a(Context) the
 * PushAgent constructor calls (PushAgent.getInstance, UmRegisterHelper.initPushAgent). That call
 * starts HttpDns.getService, which at once asks Aliyun's HTTPDNS servers (fixed addresses such as
 * 203.107.1.97:443) for their server list. Here it is not started, so no run reaches an outside
 * address; the rest of push runs as served. Enabled in src/test/resources/robolectric.properties.
 */
@Implements(className = "com.umeng.message.util.b")
public class ShadowUmengHttpDns {

    @Implementation
    protected static void a(Context context) {
    }
}
