/*
 * Reads text aloud through an online text-to-speech engine and reports playback to an optional
 * ChapterLoadListener. start() asks for permissions and, once they are granted, hands the text to
 * the engine. Engine callbacks then move currentStatus through SEND and PLAY back to IDLE, and
 * they reach the listener through a main-looper Handler. setSpeed() and setTimbre() edit one
 * shared TTSParam and push it to the engine again.
 */
package com.selnerex.panda.ui.readercore.utils

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jdai.tts.JDLogProxy
import com.jdai.tts.TTSParam
import com.selnerex.panda.R
import com.yanzhenjie.permission.AndPermission
import app.reader.listener.ChapterLoadListener
import com.jdai.tts.TTSEngine
import com.jdai.tts.TTSEngineListener
import com.jdai.tts.TTSErrorCode
import com.jdai.tts.TTSMode
import sjj.alog.Log

/**
 * Every listener call is null-safe, so a null listener silently drops all playback events.
 */
class SpeechUtils constructor(private val context: Context, private val listener: ChapterLoadListener?) {

    /**
     * Runs TTSEngine.init before building the engine, so the static setup comes first.
     */
    private var ttsEngine: TTSEngine = run {
        TTSEngine.init(context, "assets", TTSMode.ONLINE)
        TTSEngine(context, TTSMode.ONLINE)
    }

    /**
     * One parameter object lives as long as the instance, and each setter adds a key and resends
     * the whole object, so the keys, the endpoint and earlier speed or timbre choices stay in
     * effect.
     */
    private val ttsParam = TTSParam()

    /**
     * Bound to the main looper, so every listener callback posted through it runs on the main
     * thread, whatever thread the engine reports on.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val ttsListener = object : TTSListener() {

        override fun onError(utteranceId: String?, error: TTSErrorCode?) {
            Log.d("onError utteranceId:$utteranceId error:$error")
            handler.post {
                // These two error codes end the utterance like a normal finish. If playing was
                // never reported, onPlayStart() fires first, so the listener still sees onPlayStart() before onComplete().
                if (error == TTSErrorCode.ERR_TEXTEMPTY_NO || error == TTSErrorCode.ERR_NO_Data_Recv) {
                    if (currentStatus != State.PLAY) {
                        currentStatus = State.PLAY
                        listener?.onPlayStart()
                    }
                    currentStatus = State.IDLE
                    listener?.onComplete()
                } else {
                    currentStatus = State.IDLE
                    // A null error is reported as code -2, which keeps it apart from the -1 that
                    // start() uses for a permission denial.
                    listener?.onError(error?.code ?: -2, error?.toString())
                }
            }
        }

        override fun onPlayFinish(utteranceId: String?) {
            Log.d("onPlayFinish utteranceId:$utteranceId")
            // The status becomes IDLE here on the reporting thread, before the posted onComplete()
            // runs on the main thread.
            currentStatus = State.IDLE
            handler.post {
                listener?.onComplete()
            }
        }

        override fun onPlayProgressChanged(utteranceId: String?, progress: Double) {
            Log.d("onPlayProgressChanged utteranceId:$utteranceId progress:$progress")
            // The first progress after SEND moves to PLAY and fires onPlayStart() once. Both posts go to the
            // same looper, so onPlayStart() runs before this onProgress(progress).
            if (currentStatus == State.SEND) {
                currentStatus = State.PLAY
                handler.post {
                    listener?.onPlayStart()
                }
            }
            handler.post {
                listener?.onProgress(progress)
            }
        }

        override fun onPlayStart(utteranceId: String?) {
            Log.d("onPlayStart utteranceId:$utteranceId currentStatus:$currentStatus")
            // The listener's onPlayStart() fires only on the change into PLAY, never again while already playing.
            if (currentStatus != State.PLAY) {
                currentStatus = State.PLAY
                handler.post {
                    listener?.onPlayStart()
                }
            }
        }
    }

    /**
     * PERMISSION covers the wait for the permission result, SEND the gap between speak() and the
     * first play event, and SETTING a speed or timbre change made while paused.
     */
    enum class State {
        IDLE,
        PERMISSION,
        SEND,
        PLAY,
        PAUSE,
        SETTING
    }

    var currentStatus: State = State.IDLE
        private set

    /**
     * Kotlin runs initializers in declaration order, so ttsEngine and ttsListener already exist
     * here, and all options are set before the first setParam.
     */
    init {
        JDLogProxy.setEnable(false, 6)
        ttsParam.setOpts("appKey", context.getString(R.string.jd_ai_app_key))
        ttsParam.setOpts("appSecret", context.getString(R.string.jd_ai_secret_key))
        ttsParam.setOpts("serverURL", context.getString(R.string.jd_ai_service_url))
        ttsParam.setOpts("CustomerType", "0")
        ttsParam.setOpts("tte", "1")
        ttsParam.setOpts("aue", "1")
        ttsParam.setOpts("sr", "16000")
        ttsParam.setOpts("streamMode", "1")
        ttsParam.setOpts("vol", "2")
        ttsParam.setOpts("tt", "0")
        ttsParam.setOpts("playCacheNum", "3")
        ttsParam.setOpts("httpProtocols", "http1")
        ttsEngine.setParam(ttsParam)
        ttsEngine.setTTSEngineListener(ttsListener)
        Log.i(TTSEngine.getVersion())
    }

    fun create() {
        ttsEngine.setTTSEngineListener(ttsListener)
    }

    /**
     * Swaps in the empty base listener so engine callbacks stop reaching the reader; the engine is
     * neither stopped nor released here.
     */
    fun destroy() {
        ttsEngine?.setTTSEngineListener(TTSListener())
    }

    /**
     * Acts only from PLAY or SEND and does nothing from any other state. An engine exception is
     * logged rather than thrown, so the state can read PAUSE even if the engine call failed.
     */
    fun pause() {
        try {
            Log.d("暂停阅读 currentStatus:$currentStatus")
            if (currentStatus == State.PLAY || currentStatus == State.SEND) {
                currentStatus = State.PAUSE
                ttsEngine.pause()
            }
        } catch (e: Exception) {
            Log.d("tts pause error", e)
        }
    }

    /**
     * Accepts PAUSE, PLAY and SEND. After a speed or timbre change while paused, the state is
     * SETTING, which this check does not include.
     */
    fun resume() {
        try {
            Log.d("恢复阅读 currentStatus:$currentStatus")
            if (currentStatus == State.PAUSE || currentStatus == State.PLAY || currentStatus == State.SEND) {
                currentStatus = State.PLAY
                ttsEngine.resume()
            }
        } catch (e: Exception) {
            Log.d("tts resume error", e)
        }
    }

    fun setSpeed(speed: String) {
        if (currentStatus == State.PAUSE) {
            currentStatus = State.SETTING
        }
        ttsParam.setOpts("sp", speed)
        ttsEngine.setParam(ttsParam)
    }

    fun setTimbre(tim: String) {
        if (currentStatus == State.PAUSE) {
            currentStatus = State.SETTING
        }
        ttsParam.setOpts("tim", tim)
        ttsEngine.setParam(ttsParam)
    }


    /**
     * The state stays PERMISSION until a permission callback runs. On grant, the text goes to the
     * engine and the state becomes SEND. On denial, the state returns to IDLE and the listener
     * gets code -1 with a localized message.
     */
    fun start(text: String) {
        currentStatus = State.PERMISSION
        Log.d("获取权限")
        AndPermission.with(context).permission(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).onGranted(object : com.yanzhenjie.permission.Action {
            override fun onAction(data: MutableList<String>?) {
                Log.d("权限获取成功，发送文字:$text")
                ttsEngine.speak(text)
                currentStatus = State.SEND
            }
        }).onDenied(object : com.yanzhenjie.permission.Action {
            override fun onAction(data: MutableList<String>?) {
                Log.d("权限获取失败")
                currentStatus = State.IDLE
                listener?.onError(-1, context.getString(R.string.phone_permission_failed_text))
            }
        }).start()
    }

    /**
     * No listener method is called when stopping.
     */
    fun stop() {
        try {
            // Set before stop(), so the state is IDLE even when stop() throws.
            currentStatus = State.IDLE
            ttsEngine.stop()
        } catch (e: Exception) {
            Log.d("tts error stop ", e)
        }
    }

    /**
     * Open base listener whose callbacks do nothing. ttsListener overrides only the callbacks it
     * needs, and destroy() installs a bare instance to mute the engine.
     */
    open class TTSListener : TTSEngineListener {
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

        override fun onTry(utteranceId: String?, error: TTSErrorCode?) {}

        override fun onError(utteranceId: String?, error: TTSErrorCode?) {}

        override fun onPlayFinish(utteranceId: String?) {}
    }
}
