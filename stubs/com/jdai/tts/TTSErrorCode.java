// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// Why an utterance failed, with the SDK's numeric code.
package com.jdai.tts;

public enum TTSErrorCode {
    ERR_TEXTEMPTY_NO(-101),
    ERR_NO_Data_Recv(-102);

    private final int code;

    TTSErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
