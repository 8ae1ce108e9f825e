// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// Where speech is synthesized.
package com.jdai.tts;

public enum TTSMode {
    ONLINE,
    OFFLINE
}
