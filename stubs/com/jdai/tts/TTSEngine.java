// Stand-in for the JD AI speech synthesis SDK (com.jdai.tts), which no registry serves.
// There is no speech service or audio output here: the engine takes the text and reports, on the
// main thread, start, progress every 100 ms and finish, as if reading it at BASE_MILLIS_PER_CHAR
// per character divided by the "sp" speed. It plays nothing. Pause, resume and stop act on that
// timeline; stop reports the finish of the utterance it ends.
package com.jdai.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TTSEngine {
    /** Reading time of one character at speed 1.0 (about four Chinese characters a second). */
    public static final long BASE_MILLIS_PER_CHAR = 250;
    private static final long TICK_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TTSEngineListener listener;
    private float speed = 1f;
    private int utterances;

    private String utteranceId;
    private long durationMillis;
    private long playedMillis;
    private long resumedAt;
    private boolean playing;

    public TTSEngine(Context context, TTSMode mode) {
    }

    /** Loads the engine's resources from the assets folder; there are none to load here. */
    public static void init(Context context, String assetsDir, TTSMode mode) {
    }

    public static String getVersion() {
        return "JD TTS stand-in";
    }

    public void setParam(TTSParam param) {
        speed = 1f;
        String sp = param.getOpts("sp");
        if (sp != null) {
            try {
                float value = Float.parseFloat(sp);
                if (value > 0) {
                    speed = value;
                }
            } catch (NumberFormatException ignored) {
                // not a number: normal speed
            }
        }
    }

    public void setTTSEngineListener(TTSEngineListener listener) {
        this.listener = listener;
    }

    /** Starts reading text, replacing any utterance in progress; returns the utterance id. */
    public String speak(String text) {
        handler.removeCallbacks(tick);
        String id = String.valueOf(++utterances);
        utteranceId = id;
        playing = false;
        if (text == null || text.trim().isEmpty()) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onError(id, TTSErrorCode.ERR_TEXTEMPTY_NO);
                }
            });
            return id;
        }
        // The duration is made up here: 8 characters at sp 2.0 last 8 × 250 / 2 = 1000 ms, about
        // ten ticks, and any text lasts at least one 100 ms tick.
        durationMillis = Math.max(TICK_MILLIS, (long) (text.length() * BASE_MILLIS_PER_CHAR / speed));
        playedMillis = 0;
        handler.post(() -> {
            if (!id.equals(utteranceId) || listener == null) {
                return;
            }
            // onSynthesizeDataArrived and onSynthesizeFirstPackage are never called here, unlike
            // the SDK, which hands the synthesized audio over through them.
            listener.onSynthesizeStart(id);
            listener.onPlayStart(id);
            startTicking();
        });
        return id;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playedMillis += SystemClock.uptimeMillis() - resumedAt;
        playing = false;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onPlayPause(utteranceId);
        }
    }

    public void resume() {
        if (playing || utteranceId == null || durationMillis == 0) {
            return;
        }
        if (listener != null) {
            listener.onPlayResume(utteranceId);
        }
        startTicking();
    }

    /**
     * Ends the utterance; one that was under way reports its finish (posted), as the SDK's does,
     * which is what lets SpeechAiUtils move on after a seek.
     */
    public void stop() {
        String id = utteranceId;
        handler.removeCallbacks(tick);
        playing = false;
        utteranceId = null;
        durationMillis = 0;
        if (id != null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onPlayFinish(id);
                }
            });
        }
    }

    private void startTicking() {
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    private void tick() {
        if (!playing || listener == null) {
            return;
        }
        long played = playedMillis + SystemClock.uptimeMillis() - resumedAt;
        String id = utteranceId;
        if (played >= durationMillis) {
            playing = false;
            utteranceId = null;
            durationMillis = 0;
            listener.onPlayProgressChanged(id, 1.0);
            listener.onSynthesizeFinish(id);
            listener.onPlayFinish(id);
            return;
        }
        listener.onPlayProgressChanged(id, (double) played / durationMillis);
        handler.postDelayed(tick, TICK_MILLIS);
    }
}
