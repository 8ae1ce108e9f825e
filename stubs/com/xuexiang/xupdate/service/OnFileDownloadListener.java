// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves.
// Told how an APK download goes.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    /** Returns whether XUpdate should install the file itself. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
