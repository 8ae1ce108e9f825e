/*
 * Lists the output audio formats: raw PCM, MP3, WAV and Opus.
 */
package audio.encode;

public enum AudioEncoding {
    AUDIO_ENCODE_PCM,
    AUDIO_ENCODE_MP3,
    AUDIO_ENCODE_WAV,
    AUDIO_ENCODE_OPUS,
}
