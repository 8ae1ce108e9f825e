// Stand-in for com.jd.jdaisfrontend.ttsengine.SpeechError of the JD AI TTS SDK, which no registry
// serves and the project's partial copy of that SDK lacks: why a synthesis task failed.
package com.jd.jdaisfrontend.ttsengine;

public class SpeechError {
    public final int code;
    public final String message;

    public SpeechError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error for a native result code (0 is success). */
    public static SpeechError fromCode(int code) {
        return new SpeechError(code, code == 0 ? "Success." : "Native TTS error " + code);
    }
}
