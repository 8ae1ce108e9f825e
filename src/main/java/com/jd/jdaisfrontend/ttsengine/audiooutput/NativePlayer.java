/*
 * Plays 16-bit mono PCM from an AudioReader through a streaming AudioTrack on a worker thread.
 * init creates the reader, and setVolume or prepare2 creates the track and starts the worker.
 * start2 begins playback, pause and resume toggle it, and stop2 stops the track, joins the worker,
 * releases the track and discards the reader. The playing, paused and stopped flags are volatile.
 * The worker polls them and, for each chunk read, reports end, stop or progress to the
 * SynthesisListener. Sample rate and buffer size are static, so the setters change them for every
 * instance.
 */
package com.jd.jdaisfrontend.ttsengine.audiooutput;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.jd.jdaisfrontend.ttsengine.SpeechError;

import tts.player.AudioSynthesizer;
import tts.player.SynthesisListener;

public class NativePlayer {
    static public int sampleRate = 24000;
    static public int channelConfig = AudioFormat.CHANNEL_OUT_MONO;         //单通道，单声道
    static public int encodingFormat = AudioFormat.ENCODING_PCM_16BIT;      // 16位
    static public int streamType = AudioManager.STREAM_MUSIC;     // 音乐类型
    /**
     * Maximum samples requested per read; 9600 mono samples at 24000 Hz is 0.4 seconds of audio.
     */
    static public int bufferSize = 9600;

    /**
     * Reader index values: the worker reports 0 as an utterance end through onEnd and -1 through
     * onError.
     */
    static public int endIndex = 0 , stopIndex = -1;

    public SynthesisListener listener;
    public AudioTrack audioTrack;
    public Thread playerThread;
    public AudioSynthesizer reader;
    volatile public int state = 0;
    volatile public long startTime = 0;
    volatile public long lastTime = 0;
    volatile public boolean stopped = false;
    volatile public boolean playing = false;
    volatile public boolean paused = false;

    public final void releaseAudioTrack(){
        try {
            // Skips release for a track that never initialized; any error is only printed.
            if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED){
                audioTrack.release();
            }
        }catch (Throwable tx){
            tx.printStackTrace();
        }
    }

    /**
     * After reset the reader is gone, so init must run again before a new worker reads samples.
     */
    public void reset(){
        playerThread = null;
        audioTrack = null;
        if (reader != null ) {
            reader.destory();
            reader = null;
        }
    }

    public boolean init() {
        Log.d("NativePlayer", "init");
        this.reader = new AudioReader();
        // The reader starts at whatever static sample rate is current at this call.
        reader.init(sampleRate);
        resetFlags();
        state = 0;
        startTime = 0;
        return true;
    }

    public final void createAudioTrack (){
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encodingFormat);
        // Uses the minimum buffer the platform reports for these settings, in streaming mode so
        // the worker can write chunks as they arrive.
        audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, encodingFormat, minBufferSize, AudioTrack.MODE_STREAM );
    }

    public final void resetFlags() {
        playing = false;
        stopped = false;
        paused = false;
    }

    public void pause() {
        Log.d("NativePlayer", "pause");
        // Ignored when already paused or stopped; once playing is false, the worker spins in its
        // wait loop.
        if (!paused && !stopped) {
            synchronized (NativePlayer.class) {
                try {
                    if (audioTrack != null)
                        audioTrack.pause();
                } catch (Throwable tx) {
                    // Do nothing
                }
                playing = false;
                paused = true;
                stopped = false;
            }
        }
    }

    public void prepare2() {
        Log.d("NativePlayer", "prepare");
        // Flags are cleared before the worker starts, so it waits in its poll loop until start2 or
        // stop2.
        resetFlags();
        createAudioTrack();
        startPlayerThread();
    }


    public void setVolume(float left, float right){
        // A track and player thread are created only when none exist yet.
        if (audioTrack == null && playerThread == null) {
            prepare2();
        }
        if (audioTrack != null) {
            audioTrack.setStereoVolume(left,right);
        }
    }

    public void resume() {
        Log.d("NativePlayer","resume");
        if (paused &&!stopped) {
            synchronized (NativePlayer.class) {
                try {
                    if (audioTrack != null)
                        audioTrack.play();
                } catch (Throwable tx) {
                    // Do nothing
                }
                playing = true;
                paused = false;
                stopped = false;
            }
        }
    }

    public void setListener(SynthesisListener listener) {
        this.listener = listener;
    }

    public void onBufferAvailable(int maxSize) {
        // Changes the static size for all players; an existing worker still reads at most its
        // array length.
        NativePlayer.bufferSize = maxSize;
    }

    public void setSampleRate(int sampleRate) {
        // Takes effect only for readers and tracks created afterwards.
        NativePlayer.sampleRate = sampleRate;
    }

    // Intentionally a no-op.
    public void setState(int state) {}

    public void start2() {
        Log.d("NativePlayer", "start");
        // Does nothing while paused, so a paused player needs resume rather than start2.
        if (! playing && ! paused) {
            synchronized (NativePlayer.class) {
                try {
                    if (audioTrack != null) {
                        audioTrack.play();
                    }
                } catch (Throwable tx) {
                    // Do nothing
                }
                playing = true;
                paused = false;
                stopped = false;
            }
        }
    }

    public final void startPlayerThread(){
        playerThread = new Thread(new PlayerRunnable(), "NativePlayerThread");
        playerThread.start();
    }

    public void stop2() {
        // Acts only once per playback and only when a track exists; otherwise it returns without
        // touching the flags.
        if (!stopped) {
        if (audioTrack != null) {
            if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                try {
                    this.audioTrack.stop();
                } catch (Throwable tx) {
                    tx.printStackTrace();
                }
            }
            playing = false;
            paused = false;
            // Setting stopped before the join lets the worker leave both of its loops.
            stopped = true;

            try {
                Log.i("NativePlayer", "join playerThread....");
                if (playerThread != null) {
                    // Must not run on the worker thread, for example from a listener callback,
                    // because join would then wait on itself.
                    playerThread.join();
                    playerThread = null;
                }
                Log.i("NativePlayer", " playerThread ended....");
            } catch (Throwable tx) {
                tx.printStackTrace();
            }

            // The track is released only after the worker has exited, so no write can reach a
            // released track.
            releaseAudioTrack();
            reset();
            }
        }
    }

    public static int getBufferSize(){
        return bufferSize;
    }

    public static boolean isPlaying(NativePlayer player) { return player.playing; }

    public static boolean isPaused(NativePlayer player) { return player.paused; }

    public static boolean isStopped(NativePlayer player) { return player.stopped; }

    public static AudioSynthesizer getReader(NativePlayer player) { return player.reader; }

    public static int getEndIndex(){
        return endIndex;
    }

    public static int getStopIndex(){
        return stopIndex;
    }

    public static  AudioTrack getAudioTrack(NativePlayer player){ return player.audioTrack; }

    public class PlayerRunnable implements Runnable{
        /**
         * Sized once when the runnable is built. Later bufferSize changes are capped by this
         * length: with 9600 here, a bufferSize of 20000 still reads 9600.
         */
        public short[] samples =  new short[getBufferSize()];
        public float[] progress = new float[1];
        public int[] indexes = new int[1];
        public String[] utteranceIds = new String[1];

        @Override
        public void run() {
            int sample_count = 0;
            Log.i("NativePlayer", "start Native player thread...");
            try {
                boolean local_playing = isPlaying(NativePlayer.this);
                boolean local_paused = isPaused(NativePlayer.this);
                boolean local_stopped = isStopped(NativePlayer.this);
                while (!local_stopped) {
                    // wait until playback is running or the player is stopped
                    while (true) {
                        // Read under the same class lock that pause, resume and start2 hold while
                        // changing these flags.
                        synchronized (NativePlayer.class) {
                            local_playing = isPlaying(NativePlayer.this);
                            local_paused = isPaused(NativePlayer.this);
                            local_stopped = isStopped(NativePlayer.this);
                        }
                        if ((local_playing && !local_paused) || local_stopped) {
                            break;
                        } else {
                            // Busy-waits with yield rather than sleeping, so a paused or
                            // not-yet-started player keeps this thread spinning.
                            Thread.yield();
                        }
                    }
                    // Checked again so a stop that ended the wait loop ends the thread before
                    // another read.
                    if (isStopped(NativePlayer.this)) {
                        break;
                    }

                    // Requests no more than the array holds, even if bufferSize has grown since.
                    sample_count = getReader(NativePlayer.this).synthesize(samples, Math.min(samples.length, getBufferSize()), progress, indexes, utteranceIds);
                    Log.i("NativePlayer", "readSamples res:"+"sample_count=" + sample_count + ",progress=" + progress[0] + ",index=" + indexes[0] + ",utteranceId="+utteranceIds[0] );

                    // listener is called without a null check, so setListener must run before
                    // playback reaches these branches.
                    if(indexes[0] == getEndIndex()){
                        NativePlayer.this.listener.onEnd(utteranceIds[0]);
                        // continue skips the write and goes straight back to the poll.
                        continue;
                    }

                    if(indexes[0] == getStopIndex()){
                        NativePlayer.this.listener.onError(utteranceIds[0], new SpeechError(0, "Success."));
                        continue;
                    }

                    // Positive indexes carry audio. Samples are written only when the read
                    // returned some; otherwise the thread sleeps 10 ms before retrying.
                    if ( indexes[0] > 0 ) {
                        if (sample_count > 0) {
                            NativePlayer.this.listener.onProgress(utteranceIds[0], progress[0]);
                            if (getAudioTrack(NativePlayer.this) != null && getAudioTrack(NativePlayer.this).getState() != AudioTrack.STATE_UNINITIALIZED) {
                                getAudioTrack(NativePlayer.this).write(samples, 0, sample_count);
                            }
                        } else {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }else{
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Error ex) {
                ex.printStackTrace();
            }
            Log.i("NativePlayer", "end Native player thread...");
            // The arrays are dropped so the finished runnable holds no sample buffer.
            samples = null;
            progress = null;
            indexes = null;
            utteranceIds = null;
        }
    }
    }
