/*
 * Gathers device facts for the app: manufacturer and ROM checks, network reachability, and a
 * device identifier taken from the OAID, the IMEI or a hashed fingerprint of build fields. The
 * OAID comes from MdidSdkHelper through a listener that stores it in the shared oaid field.
 * checkOaid, getOaId and getDeviceId all read that field, and DeployBean reaches it through
 * getOaId and getDeviceId. Callers that need a filled OAID should use checkOaid with a callback,
 * because getOaId returns at once with whatever the field holds after starting the SDK.
 */
package com.selnerex.config.tool

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.supplier.IdSupplier
import java.io.IOException
import java.security.MessageDigest

object DeviceTool {
    var initIng = false
    /**
     * Written only by the SDK listener in init; null or empty means no OAID has been reported yet.
     */
    var oaid: String? = null

    private const val BRAND_XIAOMI = "xiaomi"
    private const val BRAND_OPPO = "oppo"
    /**
     * Names are compared with equals(ignoreCase = true), so the mixed casing of these constants
     * does not affect matching.
     */
    private const val BRAND_IQOO = "IQOO"
    private const val BRAND_MEIZU = "meizu"
    private const val BRAND_VIVO = "VIVO"
    private const val BRAND_HONOUR = "honour"
    private const val BRAND_REALME = "realme"
    private const val BRAND_HUAWEI = "huawei"
    private const val BRAND_SAMSUNG = "samsung"
    private const val KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"
    private const val KEY_EMUI_VERSION_NAME = "ro.build.version.emui"
    private const val KEY_DISPLAY = "ro.build.display.id"

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context = ActivityMgr.context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context = ActivityMgr.context): String {
        try {
            // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission, or on
            // any exception from the telephony call, the method returns an empty string.
            if (ContextCompat.checkSelfPermission(
                    context, "android.permission.READ_PHONE_STATE"
                ) == 0
            ) {
                val tm =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.deviceId
            }
        } catch (e: Exception) {
        }
        return ""
    }

    val model: String
        get() = Build.MODEL

    val isoppo: Boolean
        get() = Build.MANUFACTURER.equals(BRAND_OPPO, ignoreCase = true)
                || Build.MANUFACTURER.equals(BRAND_REALME, ignoreCase = true)

    val isHuawei: Boolean
        get() = Build.MANUFACTURER.equals(BRAND_HUAWEI, ignoreCase = true)
                || Build.MANUFACTURER.equals(BRAND_HONOUR, ignoreCase = true)

    val isVivo: Boolean
        get() = Build.MANUFACTURER.equals(BRAND_VIVO, ignoreCase = true)
                || Build.MANUFACTURER.equals(BRAND_IQOO, ignoreCase = true)

    val isMeizu: Boolean
        get() = Build.MANUFACTURER.equals(BRAND_MEIZU, ignoreCase = true)

    val isSamsung: Boolean
        get() = Build.MANUFACTURER.equals(BRAND_SAMSUNG, ignoreCase = true)

    fun isMiui(): Boolean {
        try {
            // True when the manufacturer is xiaomi or any of the three MIUI system properties is
            // non-empty; the checks short-circuit, so on a Xiaomi device the properties are never
            // read.
            return Build.MANUFACTURER.equals(BRAND_XIAOMI, ignoreCase = true)
                    || getSystemProperty(
                KEY_MIUI_VERSION_CODE
            ).isNotEmpty() || getSystemProperty(
                        KEY_MIUI_VERSION_NAME
                    ).isNotEmpty() || getSystemProperty(
                KEY_MIUI_INTERNAL_STORAGE
            ).isNotEmpty()
        } catch (e: IOException) {
        }

        return false
    }

    private fun getSystemProperty(
        propName: String,
        defaultValue: String = ""
    ): String {
        var value: String = defaultValue
        try {
            // android.os.SystemProperties is hidden from the public SDK, so it is reached by
            // reflection; any failure is printed and the default value is returned.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            value = get.invoke(c, propName, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun isMIUReadPhoneStateAuthorized(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode =
            ops.checkOp("android:read_phone_state", Binder.getCallingUid(), context.packageName)
        // checkOp returns AppOpsManager.MODE_IGNORED (1) when the op is denied, so every other
        // mode, including MODE_ERRORED, counts as authorized here.
        return mode != 1
    }

    private fun getPseudoDeviceId(context: Context = ActivityMgr.context): String {
        val sb =
            StringBuilder()
        sb.append("35:")
        // Each build field contributes one digit, its length modulo 10; for example a BRAND of
        // "google" (6 chars) adds "6".
        sb.append(Build.BOARD.length % 10).append(":")
        sb.append(Build.BRAND.length % 10).append(":")
        sb.append(Build.CPU_ABI.length % 10).append(":")
        sb.append(Build.DEVICE.length % 10).append(":")
        sb.append(Build.DISPLAY.length % 10).append(":")
        sb.append(Build.HOST.length % 10).append(":")
        sb.append(Build.ID.length % 10).append(":")
        sb.append(Build.MANUFACTURER.length % 10).append(":")
        sb.append(Build.MODEL.length % 10).append(":")
        sb.append(Build.PRODUCT.length % 10).append(":")
        sb.append(Build.TAGS.length % 10).append(":")
        sb.append(Build.TYPE.length % 10).append(":")
        sb.append(Build.USER.length % 10).append(":") //13 digits

        // Serial and Android ID are appended as they are before hashing, so the result is a
        // 32-character md5 hex string that changes if either of them changes.
        sb.append(Build.SERIAL).append(":")
        sb.append(getAndroidId(context))
        return md5(
            sb.toString()
        )
    }

    fun md5(string: String?): String {
        val hash: ByteArray =
            MessageDigest.getInstance(
                "md5"
            ).digest((string ?: "").toByteArray())

        val hex: StringBuilder = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and then
            // "ff"; a single-digit result such as 0x0a, which gives "a", is padded to "0a" so each
            // byte yields exactly two characters.
            val str = Integer.toHexString(b.toInt() and 0xFF)
            if (str.length == 1) {
                hex.append("0")
            }
            hex.append(str)
        }
        return hex.toString()
    }


    @SuppressLint("WrongConstant")
    fun checkConnectedNet(context: Context = ActivityMgr.context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, only Wi-Fi, cellular or Ethernet transports count as connected; an active
        // network offering none of these three returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nw = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(nw) ?: return false
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return true
            }
        } else {
            @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    fun init(context: Context, onResult: (() -> Unit)? = null) {
        initIng = true
        // The second argument is true in every environment except PRO; onResult runs from the
        // listener, not when InitSdk returns.
        MdidSdkHelper.InitSdk(
            context,
            AppConfig.ENVIRONMENT != Environment.PRO,
            object : IIdentifierListener {
                override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
                    oaid = idSupplier?.oaid
                    onResult?.invoke()
                }
            })
    }

    fun checkOaid(context: Context, onResult: (() -> Unit)? = null) {
        // With an OAID already cached, the callback runs at once on the calling thread; otherwise
        // the SDK is started again and the callback waits for the listener.
        if (oaid.isNullOrEmpty()) {
            init(context, onResult)
        } else {
            onResult?.invoke()
        }
    }

    /**
     * 返回缓存的 oaid，没有时先初始化 SDK
     */
    fun getOaId(context: Context = ActivityMgr.context): String {
        // The field is checked right after init returns; if the listener has not filled it yet, ""
        // is returned, and the next call starts the SDK again.
        if (oaid.isNullOrEmpty()) {
            try {
                init(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (oaid == null) return ""
        } else if (oaid == null) return ""
        return oaid ?: ""
    }

    fun getDeviceId(context: Context = ActivityMgr.context): String {
        var deviid = ""
        // Priority is OAID, then IMEI, then the hashed pseudo id; on the IMEI path getIMEI runs
        // twice, once to test and once for the value.
        if (oaid.isNullOrEmpty().not()) {
            deviid = oaid ?: ""
        } else {
            if (getIMEI(context).isNotEmpty()) {
                deviid = getIMEI(context)
            } else {
                deviid = getPseudoDeviceId(context)
            }
        }
        return deviid
    }
}
