// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// Switches the SDK's own logging; the stand-in has none.
package com.jdai.tts;

public final class JDLogProxy {
    private JDLogProxy() {
    }

    public static void setEnable(boolean enable, int level) {
    }
}
