// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves.
// Why an update step failed, with XUpdate's error code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    /** The APK could not be downloaded. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "XUpdate error: code=" + code + ", message=" + getMessage();
    }
}
