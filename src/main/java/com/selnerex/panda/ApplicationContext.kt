/*
 * Acts as the Android Application class, whose onCreate runs the one-time setup in a fixed order:
 * logging, crash capture, per-process WebView directories, MMKV storage, channel numbers, update
 * checks, lifecycle tracking, RxJava error routing, routing, dependency injection and several
 * SDKs. The companion keeps process-wide state: the instance stored at the start of onCreate, the
 * Tencent handle, and the lifecycle handler behind isAppBackground. The oaid and UM SDK setup runs
 * at once, or, when firstUserState is set, only after MobSubject reports a true result to a
 * one-shot observer.
 */
package com.selnerex.panda

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.bun.miitmdid.core.JLibrary
import com.tellefen.common.utils.MobObserver
import com.tellefen.common.utils.MobSubject
import com.tellefen.common.utils.UmRegisterHelper
import com.selnerex.config.tool.manager.MMKVDefaultManager
import com.tellefen.common.utils.manager.ShareManager
import com.tellefen.home.reader.HomeAiManager
import com.getkeepsafe.relinker.ReLinker
import com.selnerex.config.tool.ActivityMgr
import com.selnerex.config.tool.AppConfig
import com.selnerex.config.tool.CrashHandler
import com.selnerex.config.tool.DeployBean
import com.selnerex.config.tool.LifecycleHandler
import com.selnerex.config.tool.LogUtils
import com.selnerex.config.tool.OKHttpUpdateHttpService
import com.selnerex.panda.util.HomeAiInterfaceImpl
import com.selnerex.read.sundry.ReaderConfigBean
import com.meituan.android.walle.WalleChannelReader
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.umeng.message.PushAgent
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.logger.AndroidLogger
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import com.orhanobut.logger.LogLevel
import io.reactivex.exceptions.UndeliverableException
import org.koin.android.ext.android.startKoin

open class ApplicationContext  : MultiDexApplication() {
    companion object {
        private var instance: ApplicationContext? = null

        /**
         * Returns the instance stored by onCreate; before that, each call builds a new
         * ApplicationContext that is not kept, so callers never get null.
         */
        fun context(): ApplicationContext {
            return instance ?: ApplicationContext()
        }

        var mTencent: Tencent? = null
        private var lifecycleHandler: LifecycleHandler? = null


        /**
         * True only once registerLifeCycleHandler has run and the handler's startCount is 0;
         * before registration it reports false.
         */
        val isAppBackground: Boolean
            get() = lifecycleHandler?.let {
                return it.startCount == 0
            } ?: false
    }

    /**
     * 获取渠道号
     */
    private fun getChannelIdFromWalle() {
        // Reads the Walle channel info of the installed APK; a missing or empty channel falls back
        // to the default_channel_id resource, and the service channel is filled only if it is
        // empty.
        val channelInfo = WalleChannelReader.getChannelInfo(context())
        if (channelInfo == null || channelInfo.channel.isEmpty()) {
            DeployBean.appChannelNumber = context().getString(R.string.default_channel_id)
            if (TextUtils.isEmpty(DeployBean.appServiceChannelNumber)) {
                DeployBean.appServiceChannelNumber = context().getString(R.string.default_channel_id)
            }
            return
        }

        // Only the part after the first underscore is kept, so a channel of "abc_123" gives "123".
        // A channel without an underscore leaves both numbers unchanged.
        val i = channelInfo.channel.indexOf("_")
        if (i > -1) {
            DeployBean.appChannelNumber = channelInfo.channel.substring(i + 1)
            if (TextUtils.isEmpty(DeployBean.appServiceChannelNumber)) {
                DeployBean.appServiceChannelNumber = channelInfo.channel.substring(i + 1)
            }
        }
    }

    /**
     * 获取进程名称
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // The cmdline file ends the process name with NUL bytes and has no newline, so
            // readLine returns the whole content.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!processName.isNullOrEmpty()) {
                // Trimming every char up to ' ' also strips the trailing NUL bytes, so the name
                // can be compared with the package name.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // A failed read gives null; processWebviewCompatAboveP then fails the package comparison
        // and hits the !! inside its try, so only an exception log results.
        return null
    }

    private fun initActivityManager(context: ApplicationContext?) {
        // The lambda lets ActivityMgr read isAppBackground each time it asks, rather than the
        // value at init.
        ActivityMgr.init(context!!) { isAppBackground }
    }

    private fun initArouter() {
        ARouter.init(instance)
    }

    /**
     * 初始化Koin
     */
    private fun initKoin() {
        if (ApplicationContext.instance != null) {
            // Starts Koin with appModule and Android logging; it is skipped if onCreate has not
            // yet stored the instance.
            startKoin(ApplicationContext.instance!!, appModule, logger = AndroidLogger())
        }
    }

    /**
     * 初始化Log功能
     */
    private fun initLog() {
        // Environments that show crashes log with two method lines and no thread info; all others
        // log nothing.
        if (AppConfig.ENVIRONMENT.showCrash) {
            Logger.init("TelleFen").methodCount(2).methodOffset(1).hideThreadInfo()
        } else {
            Logger.init().logLevel(LogLevel.NONE)
        }
    }

    /**
     * 初始化Mmkv
     */
    private fun initMMKV(context: Context?, libLoader: MMKV.LibLoader?) {
        var root: String?
        try {
            root = context?.filesDir?.absolutePath
            MMKV.initialize("$root/mmkv", libLoader)
        } catch (e: NullPointerException) {
            // After a NullPointerException the cache directory is tried, then the system root
            // directory when that path is null.
            root = context!!.cacheDir?.absolutePath
            if (null == root) {
                root = Environment.getRootDirectory().absolutePath
            }
            MMKV.initialize("$root/mmkv", libLoader)
        }
    }

    /**
     * 初始化oaid
     */
    private fun initOaid() {
        try {
            JLibrary.InitEntry(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initQQ() {
        mTencent = Tencent.createInstance(resources.getString(R.string.qq_appid),
                instance)
    }

    /**
     * 初始化友盟
     */
    private fun initUMSDK() {
        val registerHelper = UmRegisterHelper
        registerHelper.preInit(instance)
        registerHelper.init(applicationContext)
        // Push registration and the PushAgent app-start call happen only when the environment sets
        // initUmWithPermission and instance is set.
        if (AppConfig.ENVIRONMENT.initUmWithPermission) {
            instance?.let {
                registerHelper.initPushAgent(it) {}
                PushAgent.getInstance(it).onAppStart()
            }
        }
    }

    /**
     * 初始化应用更新
     */
    private fun initUpdate() {
        // Configures manual update checks as GET requests over any network, sending versionCode
        // and the package name as appKey.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .param("versionCode", UpdateUtils.getVersionCode(instance))
                .param("appKey", packageName)
                .setOnUpdateFailureListener(object : com.xuexiang.xupdate.listener.OnUpdateFailureListener {
                    override fun onFailure(error: com.xuexiang.xupdate.entity.UpdateError) {
                        error.printStackTrace()
                        // Every failure is printed, but one whose code is 2004 shows no toast.
                        if (error.code != 2004) {
                            Toast.makeText(
                                    instance,
                                    error.toString(), Toast.LENGTH_SHORT
                            )
                                    .show()
                        }
                    }
                })
                .supportSilentInstall(false)
                .setIUpdateHttpService(OKHttpUpdateHttpService())
                .init(instance)
    }

    private fun initWrapMMKV(context: Context?) {
        try {
            // If MMKV's native library fails to load, the second attempt loads it through
            // ReLinker.
            initMMKV(context, null)
        } catch (e: UnsatisfiedLinkError) {
            initMMKV(context, MMKV.LibLoader { libName -> ReLinker.loadLibrary(context, libName) })
        }

    }

    /**
     * 兼容 WebView Android P， 在多个进程中，需要每个进程使用不同的data目录，否则传递闪退
     */
    private fun processWebviewCompatAboveP() {
        // From API 28, WebView rejects one data directory shared between processes, so each
        // process whose name differs from the package name gets its own name as a suffix. This
        // must happen before WebView is first used in the process, which is why onCreate calls it
        // early.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName(android.os.Process.myPid())
            val pkgName = ApplicationContext.instance!!.packageName
            LogUtils.loge("process--", "processName:$processName, package:$pkgName")
            if (!TextUtils.equals(pkgName, processName)) {
                try {
                    LogUtils.loge("process--", "setDataDirectorySuffix")
                    WebView.setDataDirectorySuffix(processName!!)
                } catch (t: Throwable) {
                    // setDataDirectorySuffix throws if WebView has already loaded in this process;
                    // the error is only logged.
                    LogUtils.loge("process--", "exception:${t.message}")
                }
            }
        }
    }

    private fun registerLifeCycleHandler() {
        lifecycleHandler = LifecycleHandler()
        ApplicationContext.instance?.registerActivityLifecycleCallbacks(lifecycleHandler)
    }

    /**
     * 如果在RxJava 操作过程中发生了错误，通过下面的方式进行统一的错误处理
     */
    private fun setRxJavaErrorHandler() {
        // Without this handler, RxJava 2 passes errors that cannot reach a subscriber to the
        // thread's uncaught handler, which crashes the app.
        RxJavaPlugins.setErrorHandler { throwable ->
            var e = throwable
            // UndeliverableException is unwrapped to its cause, which must be non-null, and only logged. IO and
            // interrupt errors are dropped. NPE, IllegalArgument and IllegalState errors go to the
            // current thread's uncaught handler. Anything else is logged.
            if (e is UndeliverableException) {
                e = throwable.cause!!
                LogUtils.logd("TAG", "UndeliverableException=$e")
            } else if (e is IOException) {
                // 忽略
            } else if (e is InterruptedException) {
                // 忽略
            } else if (e is NullPointerException || e is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
            } else if (e is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
            } else {
                LogUtils.logd("TAG", "unknown exception=$throwable")
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    override fun onCreate() {
        super.onCreate()
        // Stored first, as context(), initKoin, initArouter and the later steps read instance.
        instance = this
        initLog()
        if (AppConfig.ENVIRONMENT.showCrash) {
            //捕获异常处理
            CrashHandler.getInstance().init(instance)
        }
        processWebviewCompatAboveP()
        initWrapMMKV(instance)
        getChannelIdFromWalle()
        initUpdate()
        registerLifeCycleHandler()
        setRxJavaErrorHandler()
        val defaultInstance = MMKVDefaultManager.getInstance()
        // When firstUserState is set, oaid and UM SDK setup waits for MobSubject: a true result
        // runs both, and the observer removes itself after its first call whatever the result.
        if (defaultInstance.firstUserState)
            MobSubject.attach(object : MobObserver {
                override fun setData(result: Boolean) {
                    if (result) {
                        initOaid()
                        initUMSDK()
                    }
                    MobSubject.remove(this)
                }
            })
        else {
            initOaid()
            initUMSDK()
        }
        // Runs after registerLifeCycleHandler, so the background check given to ActivityMgr
        // already has a handler.
        initActivityManager(instance)
        initKoin()
        initArouter()
        HomeAiManager.init(HomeAiInterfaceImpl())
        ShareManager.init(ShareCallBack())

        // Copies the current system screen brightness into the reader's config at every process
        // start.
        ReaderConfigBean.instance.brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        ARouter.getInstance().destroy()
    }

}
