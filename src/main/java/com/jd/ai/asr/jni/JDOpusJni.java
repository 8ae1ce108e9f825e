/*
 * Wraps a native library through two synchronized static calls: Initial takes a sample rate and
 * channel count, and process takes bytes, an offset and the isEnc flag and returns bytes.
 */
package com.jd.ai.asr.jni;

public class JDOpusJni{

    static {
        System.loadLibrary("jdopus");
    }

    public synchronized native static int Initial(int samplerate, int channels);
    public synchronized native static byte[] process(byte[] input, int offset, boolean isEnc);
}
