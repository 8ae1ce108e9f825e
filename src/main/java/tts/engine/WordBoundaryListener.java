package tts.engine;

/**
 * Passed to the native engine when a TtsEngine is constructed.
 */
public interface WordBoundaryListener {

    /**词表边界提示， 汉字边界，字母边界等*/
    void onWordBoundary(String task_id, int s_index);


}
