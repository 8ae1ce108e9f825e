/*
 * Contract for a synthesizer that is initialized with an app id, run, then destroyed.
 */
package tts.player;

public interface AudioSynthesizer {

    void init(int appId);

    int synthesize(short[] text, int size, float[] pitch, int[] info, String[] info_str);

    void destory();

}
