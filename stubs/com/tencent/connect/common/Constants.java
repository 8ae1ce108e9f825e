// Stand-in for the Tencent QQ Connect SDK (com.tencent.connect.common), which no registry serves:
// the request code of the QQ login activity result.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
