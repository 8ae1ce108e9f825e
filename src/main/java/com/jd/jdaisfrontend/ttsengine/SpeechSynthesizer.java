/*
 * Singleton facade that turns text into played speech. speak lazily creates a TtsEngine for text
 * and an AudioPlayer for output, starts the player and queues the text with its utterance id. Both
 * engines report back through this object's listener interfaces, and it forwards their events to
 * one SpeechListener. The static fields hold settings that are read when an engine is created, so
 * a changed speed or volume applies to the next TtsEngine, after stop or destroy closes the
 * current one.
 */
package com.jd.jdaisfrontend.ttsengine;

import android.content.Context;

import tts.engine.SpeechListener;
import tts.engine.TtsEngine;
import tts.engine.WordBoundaryListener;
import tts.player.AudioPlayer;
import tts.player.SynthesisListener;

public class SpeechSynthesizer implements WordBoundaryListener, SynthesisListener{
    public static Context appContext;
    public AudioPlayer synthEngine;
    public TtsEngine textSynth;
    public SpeechListener listener;
    public boolean stopped = false;

    public static volatile SpeechSynthesizer instance;

    // init parameters
    public static float voiceSpeed = 1.0f;
    public static float voiceVolume = 2.0f;
    public static int sampleRate = 24000;
    public static int maxQueueSize = 3;
    public static float leftVolume = 1.0f;
    public static float rightVolume = 1.0f;

    public static int initFrontEndModel(Context context, String assetPath) {
        appContext = context;
        // Returns -100 when the license check in TtsEngine fails and 0 otherwise; the context is
        // kept either way.
        if (! TtsEngine.validateLicense(context.getApplicationContext().getAssets(), assetPath)) {
            return -100;
        }
        return 0;
    }

    public static int initTtsModel(Context context, String flatbufPath) {
        appContext = context;
        if (! TtsEngine.validateModel(context.getApplicationContext().getAssets(), flatbufPath)) {
            return -100;
        }
        return 0;
    }

    public static SpeechSynthesizer getInstance() {
        if (instance == null) {
            synchronized (SpeechSynthesizer.class) {
                if (instance == null) {
                    instance = new SpeechSynthesizer();
                }
            }
        }
        return instance;
    }

    public int speak(String inputText, String utteranceId) {
        // A null text throws NullPointerException. Empty text returns -102 and text over 1024
        // chars returns -103, so 1024 chars pass and 1025 fail; length counts UTF-16 units.
        if (inputText.isEmpty()) {
            return -102;
        } else {
            if (inputText.length() > 1024) {
                return -103;
            }
        }

        if (textSynth == null) {
            createTextSynth();
        }
        // The player is created and started only on the first speak after construction, stop or
        // destroy; later calls only queue text.
        if (synthEngine == null) {
            initSynthEngine();
            start();
        }
        // Returns -104 when the text engine rejects the text and id.
        if (!textSynth.setParameter(inputText, utteranceId)) {
            return -104;
        }

        return 0;
    }

    public synchronized int pause() {
        if (synthEngine != null) {
            synthEngine.pause();
        }
        return 0;
    }

    public synchronized int resume() {
        if (synthEngine != null) {
            synthEngine.resume();
        }
        return 0;
    }

    public synchronized int stop() {
        stopped = true;
        shutdownEngine();

        closeTextSynth();

        return 0;
    }

    public int setParameter(String key, String value) {
        if (key.equals("VOICE_SPEED")) {
            // Float.valueOf throws NumberFormatException for non-numeric text. The new value
            // applies only when createTextSynth next builds an engine.
            voiceSpeed = Float.valueOf(value);
            return 0;
        }
        if (key.equals("VOICE_VOLUME")) {
            voiceVolume =  Float.valueOf(value);
            return 0;
        }
        // Any other key, sample rate included, is rejected with -1.
        return -1;
    }

    public synchronized int destroy() {
        //发起 stop 调用
        releaseEngine();
        closeTextSynth();
        // Clearing instance makes the next getInstance build a new synthesizer.
        instance = null;
        return 0;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * SynthesisListener methods.
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        if (listener != null) {
            listener.onError(utteranceId, speechError);
        }
    }

    @Override
    public void onProgress(String utteranceId, float ratioPlayed) {
        if(listener != null) {
            listener.onProgress(utteranceId, ratioPlayed);
        }
    };
    @Override
    public void onEnd(String utteranceId) {
        if (listener != null) {
            // A normal end is reported with code 0.
            listener.onEnd(utteranceId, SpeechError.fromCode(0));
        }
    }

    /**
     * WordBoundaryListener methods.
     */
    @Override
    public void onWordBoundary(String utteranceId, int errorCode) {
        if (listener != null) {
            // Word-boundary codes reach the SpeechListener as end events, converted by
            // SpeechError.fromCode.
            listener.onEnd(utteranceId, SpeechError.fromCode(errorCode));
        }
    }

    public final int closeTextSynth() {
        if (textSynth != null) {
            // The isInitialized result is discarded; close and clearing the field run regardless.
            textSynth.isInitialized();
            textSynth.close();
            textSynth = null;
        }
        return 0;
    }

    public final int createTextSynth() {
        if (textSynth != null) {
            textSynth.isInitialized();
            textSynth.close();
            textSynth = null;
        }
        // Captures the current static speed, volume and sample rate.
        textSynth = new TtsEngine(this, voiceSpeed, voiceVolume, sampleRate);
        return 0;
    }
    public synchronized int initSynthEngine() {
        if (synthEngine == null) {
            // Volume is applied right after creation from the static left and right values.
            synthEngine = new AudioPlayer(this, maxQueueSize, sampleRate);
            synthEngine.setVolume(leftVolume, rightVolume);
        }
        return 0;
    }

    public synchronized int releaseEngine() {
        // Same steps as shutdownEngine: it stops the player and drops it, so the next speak
        // creates a new one.
        if (synthEngine != null) {
            synthEngine.stop();
            synthEngine = null;
        }
        return 0;
    }
    public synchronized int start() {
        if (synthEngine != null) {
            synthEngine.start();
        }
        return 0;
    }

    public synchronized int shutdownEngine() {
        if (synthEngine != null) {
            synthEngine.stop();
            synthEngine = null;
        }
        return 0;
    }
}
