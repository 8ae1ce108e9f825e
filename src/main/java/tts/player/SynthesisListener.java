package tts.player;

import com.jd.jdaisfrontend.ttsengine.SpeechError;

/**
 * AudioPlayer hands this to NativePlayer. Both synthesis and playback failures arrive through
 * onError.
 */
public interface SynthesisListener {

    /**
     * 合成结束
     *
     * @param utteranceId 需要结束的语音任务ID
     */
    void onEnd(String utteranceId);

    /**
     * 合成进度回调
     *
     * @param utteranceId 需要结束的语音任务ID
     * @param progress    这次播报内容的开始播报位置
     */
    void onProgress(String utteranceId, float progress);

    /**
     * 合成失败错误码&描述
     * 播放失败错误码&描述
     *
     * @param utteranceId 语音任务ID
     * @param error       传入错误信息
     */
    void onError(String utteranceId, SpeechError error);

}
