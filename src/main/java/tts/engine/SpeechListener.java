/*
 * Callbacks for a speech task, keyed by task id: begin, end and error with a SpeechError, and
 * fractional progress.
 */
package tts.engine;

import com.jd.jdaisfrontend.ttsengine.SpeechError;

public interface SpeechListener {

    /**
     * 语音识别开始时触发
     * */
    void onBegin(String task_id);

    /**
     * 语音识别完成时触发
     * */
    void onEnd(String task_id, SpeechError error);

    /**
     * 语音识别异常时触发
     * */
    void onError(String task_id, SpeechError error);

    /**进度跟踪，完成度*/
    void onProgress(String task_id, float process);
}
