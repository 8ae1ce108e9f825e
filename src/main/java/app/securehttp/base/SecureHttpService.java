/*
 * SecureHttpBase subclass that adds nothing beyond running the base constructor.
 */
package app.securehttp.base;

import android.content.Context;

public class SecureHttpService extends SecureHttpBase {

    public SecureHttpService(Context context) {
        super(context);
    }

}
