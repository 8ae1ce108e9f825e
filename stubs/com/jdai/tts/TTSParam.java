// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// The engine's settings as key/value strings ("sp" is the speed, 1.0 = normal).
package com.jdai.tts;

import java.util.HashMap;
import java.util.Map;

public class TTSParam {
    private final Map<String, String> values = new HashMap<>();

    public void setOpts(String key, String value) {
        values.put(key, value);
    }

    public String getOpts(String key) {
        return values.get(key);
    }
}
