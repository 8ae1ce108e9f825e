/*
 * Adapts native sample reading to AudioSynthesizer. synthesize forwards to readNativeSamples and
 * passes along the one-element arrays that NativePlayer reads after each call as progress, index
 * and utterance id.
 */
package com.jd.jdaisfrontend.ttsengine.audiooutput;

import tts.player.AudioSynthesizer;

public class AudioReader implements AudioSynthesizer {

    @Override
    public native void init(int sampleRate);

    @Override
    public int synthesize(short[] targetArray, int bufferSize, float[] progress, int[] callbackArg, String[] inputId) {
        return readNativeSamples(targetArray, bufferSize, progress, callbackArg, inputId);
    }

    @Override
    public native void destory();

    public final native int readNativeSamples(short[] targetArray, int bufferSize, float[] progress, int[] callbackArg, String[] utteranceId);
}
