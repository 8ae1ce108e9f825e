/*
 * Wraps a native text-to-speech engine so that it can be closed once and guarded afterwards.
 * setParameter and isInitialized first call ensureOpen, which throws IllegalStateException once
 * close has nulled the wrapper. The static checks call the native wrapper directly and need no
 * instance.
 */
package tts.engine;

import android.content.res.AssetManager;

import com.jd.jdaisfrontend.ttsengine.NativeTTSEngineWrapper;

public final class TtsEngine implements AutoCloseable {

    public NativeTTSEngineWrapper nativeEngine;

    public TtsEngine(WordBoundaryListener nativeListener2, float pitchShift, float tempoChange, int appId) {
        nativeEngine = new NativeTTSEngineWrapper(nativeListener2, pitchShift, tempoChange, appId);
    }

    /**
     * 校验模型文件的正确合法性
     * */
    public static boolean validateModel(AssetManager mgr, String modelName) {
        return NativeTTSEngineWrapper.setFrontEndModel(mgr, modelName);
    }

    public static boolean validateLicense(AssetManager mgr, String licenseName){
        return NativeTTSEngineWrapper.loadModel(mgr,licenseName);
    }

    /**
     * Guard used by setParameter and isInitialized, so that a closed engine fails here with a
     * clear message instead of a NullPointerException.
     */
    public final void ensureOpen() {
        if (nativeEngine == null) {
            throw new IllegalStateException("Internal error: The TTSEngineInterface has already" +
                                                    " been closed.");
        }
    }

    public boolean setParameter(String text, String taskId) {
        ensureOpen();
        return nativeEngine.synthesizeWithId(text, taskId);
    }

    /**
     * Calls after the first do nothing, because the wrapper is set to null once it has been
     * closed.
     */
    @Override
    public void close() {
        if (nativeEngine != null) {
            nativeEngine.close();
            nativeEngine = null;
        }
    }

    public boolean isInitialized(){
        ensureOpen();
        return nativeEngine.stop();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

}
