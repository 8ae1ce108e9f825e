// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// Told how an utterance is synthesized and played.
package com.jdai.tts;

public interface TTSEngineListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int position, double progress, String text);

    void onSynthesizeFirstPackage(String utteranceId);

    void onSynthesizeFinish(String utteranceId);

    void onPlayStart(String utteranceId);

    void onPlayPause(String utteranceId);

    void onPlayResume(String utteranceId);

    void onPlayProgressChanged(String utteranceId, double progress);

    void onTry(String utteranceId, TTSErrorCode error);

    void onError(String utteranceId, TTSErrorCode error);

    void onPlayFinish(String utteranceId);
}
