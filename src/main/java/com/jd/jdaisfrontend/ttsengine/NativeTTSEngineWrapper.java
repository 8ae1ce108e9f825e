/*
 * Owns two native handles, an error informer and a TTS engine, and drives synthesis through static
 * native calls that take both. The constructor creates and initializes the handles and records
 * success in initialized. synthesize2 refuses work when that flag is false, and close frees both
 * handles. Model files are set beforehand through the static loaders, which take an AssetManager
 * and a relative path.
 */
package com.jd.jdaisfrontend.ttsengine;

import android.content.res.AssetManager;

import tts.engine.WordBoundaryListener;

public final class NativeTTSEngineWrapper  implements AutoCloseable {
    static {
        // The load result is ignored, so a missing library surfaces later as UnsatisfiedLinkError
        // on the first native call.
        TTSEngine.loadNativeLibraries();
    }
    public WordBoundaryListener listener;
    public long errorInformer;
    public long engine;
    public String utteranceId = "0";

    public boolean initialized = true;

    public static boolean setFrontEndModel(AssetManager assetManager, String filePath){
       return  setFEModel(assetManager,  filePath);
    }
    public static boolean loadModel(AssetManager assetManager, String filePath ){
        return setModel( assetManager, filePath);
    }

    public NativeTTSEngineWrapper(WordBoundaryListener listener, float voiceSpeed, float voiceVolum, int sampleRate){
        this.listener = listener;
        errorInformer = createErrorInformer(512);
        engine = createTTSEngine(errorInformer);
        // A zero handle means native creation failed, so initTTSEngine1 is skipped.
        if (0 == errorInformer || 0 == engine) {
            initialized = false;
        }
        if (initialized) {
            initialized = initTTSEngine1(engine, errorInformer,voiceSpeed, voiceVolum, sampleRate);
        }
    }

    public boolean synthesize2(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Input error: text should not be null or empty.");
        }
        if (!initialized) {
            // Reports code -105 with the current utteranceId instead of calling into native code.
            if (listener != null) {
                listener.onWordBoundary(utteranceId, -105);
            }
            return false;
        }
        return synthesize(engine, errorInformer, text, true, utteranceId);
    }

    @Override
    public void close() {
        delete(errorInformer, engine);
        // The handles are zeroed after delete, so later calls pass 0 rather than freed pointers.
        errorInformer = 0;
        engine = 0;
    }

    /** Synthesizes the given text and start playback. */
    public boolean synthesizeWithId(String inputText, String utteranceId) {
        // The id is kept in the field, so later synthesize2 calls reuse it.
        this.utteranceId = utteranceId;
       return  synthesize2(inputText);
    }

    public boolean stop() {
        return stopSynthesize(engine, errorInformer);
    }

    public static native long createTTSEngine(long errorInformer);
    public static native long createErrorInformer(int size);
    public static native void delete(long errorInformer, long engine);
    public static native boolean setFEModel( AssetManager assetManager, String fileRelatePath);
    public static native boolean setModel( AssetManager assetManager, String fileRelatePath );
    public final native boolean initTTSEngine1(long engine, long errorInformer, float voiceSpeed,  float voiceVolum, int sampleRate);
    public final native boolean stopSynthesize(long engine, long errorInformer);
    public static native boolean synthesize(long engine, long errorInformer, String text, boolean waitDone,  String utteranceId);
}
