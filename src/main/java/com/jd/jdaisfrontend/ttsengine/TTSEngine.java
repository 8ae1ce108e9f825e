/*
 * Loads the native libraries in a fixed order, with the C++ runtime first. A load error is printed
 * and reported as false, and libraries loaded before it stay loaded.
 */
package com.jd.jdaisfrontend.ttsengine;

public final class TTSEngine {

    static {
        loadNativeLibraries();
    }

    public static boolean loadNativeLibraries() {
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("pcre");
            System.loadLibrary("world");
            System.loadLibrary("native_tts");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("TTSEngine: failed to load native library: " + e.getMessage());
            return false;
        }
        return true;
    }
}
