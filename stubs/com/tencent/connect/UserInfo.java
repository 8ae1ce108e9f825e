// Stand-in for the Tencent QQ Connect SDK (com.tencent.connect), which no registry serves. The QQ
// user-info service is not rebuilt here: the request reports that it is not available.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(Tencent.ERROR_NOT_AVAILABLE, "QQ user info is not available", null));
        }
    }
}
