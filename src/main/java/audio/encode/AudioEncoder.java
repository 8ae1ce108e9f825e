/*
 * Contract for an audio sink that receives synthesized speech: it is opened on an output path, fed
 * byte segments with progress and an utterance id, told of start, stop and progress, then closed.
 */
package audio.encode;

import com.jdai.tts.TTSErrorCode;

public interface AudioEncoder {


    int open(String outFile);

    void onStart(String utteranceId, TTSErrorCode msg);

    void onStop(String utteranceId, TTSErrorCode msg);

    void onProgress(String utteranceId, double progress);

    void close(String filePath);


    int getSize(String filePath);

    /**
     * @param segment 语音合成，音频数据
     * @param offset  语音合成，音频数据起始位置
     * @param length  语音合成，音频数据长度
     */
    int write(String filePath, byte[] segment, int offset, int length, double progress, String utteranceId,TTSErrorCode s_prompts);
}
