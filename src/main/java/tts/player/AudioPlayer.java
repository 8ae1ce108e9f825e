/*
 * Drives a native audio player through a play state kept in two flags: idle (neither set),
 * running, or paused. start acts only when idle, pause only when running and resume only when
 * paused, while stop acts from any state and returns to idle. Each of these first cancels any
 * pending timer. An IllegalStateException from the native player is printed, not thrown, and the
 * flags change regardless.
 */
package tts.player;

import com.jd.jdaisfrontend.ttsengine.audiooutput.NativePlayer;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {
    public Timer timer;

    public NativePlayer player;

    /**
     * 音频是否在播放状态。播放-true；暂停-false
     */
    public boolean running;

    public boolean paused;

    public TimerTask timerTask = null;


    public AudioPlayer(SynthesisListener listener, int maxSize, int sampleRate) {
        this.running = false;
        this.paused = false;

        // Any failure while creating or configuring the native player is swallowed and can leave
        // player null, which is why the state methods test it before each native call.
        try {
            if (player == null) {
                player = new NativePlayer();
                player.setListener(listener);
                player.onBufferAvailable(maxSize);
                player.setSampleRate(sampleRate);
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Initializes the native player and applies the two volume values only if init reports
     * success; the init result is returned.
     */
    public  boolean setVolume(float pitch, float del){
        boolean play_bool =  player.init();
        if(play_bool) {
            player.setVolume(pitch, del);
        }
        return play_bool;
    }



    public void pause(){
        if (paused || !running){
            return;
        }
       cancelTimers();
        try {
            if(player != null)
            player.pause();
        } catch(IllegalStateException e) {
            e.printStackTrace();
        }
        running = false;
        paused = true;

    }


    public void resume() {
        if (paused && !running){
            cancelTimers();
            try{
                if(player != null)
                player.resume();
            } catch(IllegalStateException e) {
                e.printStackTrace();

            }

            running = true;
            paused = false;
        }
    }


    public void start(){
        if (!running && !paused) {
            cancelTimers();
            // The flags are set before start2 runs, so a start that throws still leaves the player
            // marked running.
            running = true;
            paused = false;
            try{
                if(player != null)
                player.start2();
            } catch(IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        cancelTimers();
        try{
            if(player != null)
                player.stop2();
        } catch(IllegalStateException e) {
            e.printStackTrace();
        }
        running = false;
        paused = false;
    }

    /**
     * Both references are set to null after being cancelled, so a second call does nothing.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
