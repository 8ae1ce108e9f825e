// Stand-in for the Tencent QQ Connect SDK (com.tencent.tauth), which no registry serves: the
// listener told how a QQ request ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
