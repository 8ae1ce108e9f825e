package com.selnerex.panda.ui.readercore.utils

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jdai.tts.JDLogProxy
import com.jdai.tts.TTSParam
import com.selnerex.panda.R
import com.yanzhenjie.permission.AndPermission
import d.e.b.f.b.a_2
import d.l.a.i_2
import d.l.a.j
import d.l.a.k
import d.l.a.l
import sjj.alog.Log

/**
 * Wraps the engine and keeps currentStatus in step with its callbacks. Listener calls from the
 * engine are posted to the main looper, so the listener always receives them on the main thread.
 */
class SpeechUtils constructor(private val context: Context, private val listener: a_2?) {

    /**
     * Runs i_2.f before building the engine, so the static setup comes first.
     */
    private var ttsEngine: i_2 = run {
        i_2.f(context, "assets", l.ONLINE)
        i_2(context, l.ONLINE)
    }

    private val ttsParam = TTSParam()

    private val handler = Handler(Looper.getMainLooper())

    private val ttsListener = object : TTSListener() {

        override fun onError(utteranceId: String?, error: k?) {
            Log.d("onError utteranceId:$utteranceId error:$error")
            handler.post {
                // These two error codes end the utterance like a normal finish. If playing was
                // never reported, c() fires first, so the listener still sees c() before e().
                if (error == k.ERR_TEXTEMPTY_NO || error == k.ERR_NO_Data_Recv) {
                    if (currentStatus != State.PLAY) {
                        currentStatus = State.PLAY
                        listener?.c()
                    }
                    currentStatus = State.IDLE
                    listener?.e()
                } else {
                    currentStatus = State.IDLE
                    // Reports -2 when the error is null, kept apart from the -1 that start() uses
                    // for a permission refusal.
                    listener?.onError(error?.a() ?: -2, error?.toString())
                }
            }
        }

        override fun onPlayFinish(utteranceId: String?) {
            Log.d("onPlayFinish utteranceId:$utteranceId")
            currentStatus = State.IDLE
            handler.post {
                listener?.e()
            }
        }

        override fun onPlayProgressChanged(utteranceId: String?, progress: Double) {
            Log.d("onPlayProgressChanged utteranceId:$utteranceId progress:$progress")
            // The first progress after SEND moves to PLAY and fires c() once. Both posts go to the
            // same looper, so c() runs before this d(progress).
            if (currentStatus == State.SEND) {
                currentStatus = State.PLAY
                handler.post {
                    listener?.c()
                }
            }
            handler.post {
                listener?.d(progress)
            }
        }

        override fun onPlayStart(utteranceId: String?) {
            Log.d("onPlayStart utteranceId:$utteranceId currentStatus:$currentStatus")
            // c() fires only on the change into PLAY, never again while already playing.
            if (currentStatus != State.PLAY) {
                currentStatus = State.PLAY
                handler.post {
                    listener?.c()
                }
            }
        }
    }

    enum class State {
        IDLE,
        PERMISSION,
        SEND,
        PLAY,
        PAUSE,
        SETTING
    }

    /**
     * Changed only inside this class; callers read it to decide which control to offer.
     */
    var currentStatus: State = State.IDLE
        private set

    init {
        JDLogProxy.d(false, 6)
        ttsParam.b("appKey", context.getString(R.string.jd_ai_app_key))
        ttsParam.b("appSecret", context.getString(R.string.jd_ai_secret_key))
        ttsParam.b("serverURL", context.getString(R.string.jd_ai_service_url))
        ttsParam.b("CustomerType", "0")
        ttsParam.b("tte", "1")
        ttsParam.b("aue", "1")
        ttsParam.b("sr", "16000")
        ttsParam.b("streamMode", "1")
        ttsParam.b("vol", "2")
        ttsParam.b("tt", "0")
        ttsParam.b("playCacheNum", "3")
        ttsParam.b("httpProtocols", "http1")
        // "sp" and "tim" are added later by setSpeed/setTimbre, which resend the whole ttsParam.
        ttsEngine.i(ttsParam)
        ttsEngine.j(ttsListener)
        Log.i(i_2.e())
    }

    fun create() {
        ttsEngine.j(ttsListener)
    }

    fun destroy() {
        // Swaps in a listener whose callbacks all do nothing, so later engine events reach nobody.
        // This does not stop playback; stop() does that.
        ttsEngine?.j(TTSListener())
    }

    fun pause() {
        try {
            Log.d("暂停阅读 currentStatus:$currentStatus")
            // Only PLAY or SEND can pause; any other state leaves the engine untouched. Exceptions
            // are logged, not rethrown.
            if (currentStatus == State.PLAY || currentStatus == State.SEND) {
                currentStatus = State.PAUSE
                ttsEngine.g()
            }
        } catch (e: Exception) {
            Log.d("tts pause error", e)
        }
    }

    fun resume() {
        try {
            Log.d("恢复阅读 currentStatus:$currentStatus")
            if (currentStatus == State.PAUSE || currentStatus == State.PLAY || currentStatus == State.SEND) {
                currentStatus = State.PLAY
                ttsEngine.h()
            }
        } catch (e: Exception) {
            Log.d("tts resume error", e)
        }
    }

    fun setSpeed(speed: String) {
        // PAUSE becomes SETTING, so a later resume(), which accepts only PAUSE, PLAY or SEND, does
        // nothing.
        if (currentStatus == State.PAUSE) {
            currentStatus = State.SETTING
        }
        ttsParam.b("sp", speed)
        ttsEngine.i(ttsParam)
    }

    fun setTimbre(tim: String) {
        if (currentStatus == State.PAUSE) {
            currentStatus = State.SETTING
        }
        ttsParam.b("tim", tim)
        ttsEngine.i(ttsParam)
    }


    fun start(text: String) {
        // Stays PERMISSION until a permission callback runs; the text reaches the engine only once
        // access is granted.
        currentStatus = State.PERMISSION
        Log.d("获取权限")
        AndPermission.b(context).b(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).c(object : d.v.a.a_2 {
            override fun onAction(data: MutableList<String>?) {
                Log.d("权限获取成功，发送文字:$text")
                ttsEngine.k(text)
                currentStatus = State.SEND
            }
        }).d(object : d.v.a.a_2 {
            override fun onAction(data: MutableList<String>?) {
                Log.d("权限获取失败")
                currentStatus = State.IDLE
                listener?.onError(-1, context.getString(R.string.phone_permission_failed_text))
            }
        }).start()
    }

    fun stop() {
        try {
            // Set before l(), so the state is IDLE even when l() throws.
            currentStatus = State.IDLE
            ttsEngine.l()
        } catch (e: Exception) {
            Log.d("tts error stop ", e)
        }
    }

    /**
     * Every callback is a no-op; subclasses override only what they need, and destroy() uses a
     * bare instance as a silent sink.
     */
    open class TTSListener : j {
        override fun onSynthesizeStart(utteranceId: String?) {}

        override fun onSynthesizeDataArrived(
            utteranceId: String?,
            data: ByteArray?,
            position: Int,
            progress: Double,
            text: String?
        ) {
        }

        override fun onSynthesizeFirstPackage(utteranceId: String?) {}

        override fun onSynthesizeFinish(utteranceId: String?) {}

        open fun onBufValid(): Int {
            return 0
        }

        override fun onPlayStart(utteranceId: String?) {}

        override fun onPlayPause(utteranceId: String?) {}

        override fun onPlayResume(utteranceId: String?) {}

        override fun onPlayProgressChanged(
            utteranceId: String?,
            progress: Double
        ) {
        }

        override fun onTry(utteranceId: String?, error: k?) {}

        override fun onError(utteranceId: String?, error: k?) {}

        override fun onPlayFinish(utteranceId: String?) {}
    }
}
