/*
 * Holds the reader's display and behaviour settings as one process-wide data-binding observable,
 * loading each value from the MmkvKeyValueMgr store when the object is first used. Mutable
 * bindable properties write back only when the value changes, then raise a property-change event
 * so bound views refresh. Enum and style choices are stored as strings or small ints and mapped
 * back through when-blocks, with a fixed default for missing or unknown values.
 */
package com.selnerex.read.sundry

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.reader.settings.PageTurnMode
import app.reader.settings.ScaleLevel
import app.reader.settings.ShadowLevel
import app.reader.settings.TurnSpeed
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.read.BR
import com.selnerex.read.reader.PageStyle
import java.io.Serializable

/**
 * @desc   : 阅读配置bean
 */
object ReaderConfigBean : BaseObservable(), Serializable {

    //调用方以 instance 与 getInstance() 取得同一个配置
    val instance: ReaderConfigBean
        /**
         * Renamed for the JVM so this getter does not clash with getInstance() below, which would
         * otherwise have the same JVM signature; Java callers see instanceOf().
         */
        @JvmName("instanceOf") get() = this

    fun getInstance(): ReaderConfigBean = this

    /**
     * Five fixed styles; pageStyle and nightPageStyle are persisted as local1 to local5, the
     * 1-based position in this list, so reordering it changes which style saved settings restore.
     */
    val pageStyles: List<PageStyle> = listOf(
        PageStyle(-0x1),
        PageStyle(-0x5211f),
        PageStyle(-0xb0e19),
        PageStyle(-0x1d1725),
        PageStyle(-0xddddde).apply { selected = true }
    )
    val minSpeed = 15
    val maxSpeed = 30
    /**
     * Loaded with default 23, and 23 again if the store yields null; the setter below skips the
     * write and the notification when the size is unchanged.
     */
    @Bindable
    var textSize: Int = MmkvKeyValueMgr.get("readerTextSize", 23) ?: 23 //文字大小
        set(value) {
            if (field != value) {
                field = value
                MmkvKeyValueMgr.put("readerTextSize", value)
                notifyPropertyChanged(BR.textSize)
            }
        }
    /**
     * Assigned once in init from the stored int; being a val, it keeps that first-loaded value for
     * the life of the process.
     */
    @Bindable
    val textSpace: ScaleLevel //字间距
    @Bindable
    val lineSpace: ShadowLevel
    /**
     * An empty or unrecognised stored name, including the empty default when nothing is stored,
     * reads as SIMULATION.
     */
    @Bindable
    var animation: PageTurnMode = when (MmkvKeyValueMgr.get("readerAnimation", "")) { //翻页动画
        "simulation" -> PageTurnMode.SIMULATION
        "cover" -> PageTurnMode.COVER
        "slide" -> PageTurnMode.SLIDE
        "scroll" -> PageTurnMode.SCROLL
        "none" -> PageTurnMode.NONE
        else -> PageTurnMode.SIMULATION
    }
        set(value) {
            if (field != value) {
                field = value
                // This covers every PageTurnMode constant, so a new constant needs a stored name
                // here and a matching read branch above.
                val name = when (value) {
                    PageTurnMode.SIMULATION -> "simulation"
                    PageTurnMode.COVER -> "cover"
                    PageTurnMode.SLIDE -> "slide"
                    PageTurnMode.NONE -> "none"
                    PageTurnMode.SCROLL -> "scroll"
                }
                MmkvKeyValueMgr.put("readerAnimation", name)
                notifyPropertyChanged(BR.animation)
            }
        }
    @Bindable
    val animDuration: Int
    @Bindable
    var pageStyle: PageStyle = when (MmkvKeyValueMgr.get("readerPageStyle", "")) { //页面风格
        "local1" -> pageStyles[0]
        "local2" -> pageStyles[1]
        "local3" -> pageStyles[2]
        "local4" -> pageStyles[3]
        "local5" -> pageStyles[4]
        else -> pageStyles[0]
    }
        set(value) {
            if (field != value) {
                field = value
                // Values are compared with ==; a style equal to none of pageStyles stores an empty
                // string, which the initializer above reads back as pageStyles[0].
                val local = when {
                    value == pageStyles[0] -> "local1"
                    value == pageStyles[1] -> "local2"
                    value == pageStyles[2] -> "local3"
                    value == pageStyles[3] -> "local4"
                    value == pageStyles[4] -> "local5"
                    else -> ""
                }
                MmkvKeyValueMgr.put("readerPageStyle", local)
                notifyPropertyChanged(BR.pageStyle)
            }
        }
    var nightPageStyle: PageStyle = when (MmkvKeyValueMgr.get("readerNightPageStyle", "")) { //夜间页面风格
        "local1" -> pageStyles[0]
        "local2" -> pageStyles[1]
        "local3" -> pageStyles[2]
        "local4" -> pageStyles[3]
        "local5" -> pageStyles[4]
        else -> pageStyles[0]
    }
        set(value) {
            if (field != value) {
                field = value
                val local = when {
                    value == pageStyles[0] -> "local1"
                    value == pageStyles[1] -> "local2"
                    value == pageStyles[2] -> "local3"
                    value == pageStyles[3] -> "local4"
                    value == pageStyles[4] -> "local5"
                    else -> ""
                }
                MmkvKeyValueMgr.put("readerNightPageStyle", local)
            }
        }
    @Bindable
    var brightness: Int = MmkvKeyValueMgr.get("readerBrightness", 200) ?: 200  //自定义亮度
        set(value) {
            if (field != value) {
                field = value
                MmkvKeyValueMgr.put("readerBrightness", value)
                notifyPropertyChanged(BR.brightness)
            }
        }
    var eyesProtector = false //护眼模式
    @Bindable
    var systemBrightnessUse = MmkvKeyValueMgr.get("readerSystemBrightnessUse", true) ?: true //使用系统亮度
        set(value) {
            if (field != value) {
                field = value
                MmkvKeyValueMgr.put("readerSystemBrightnessUse", value)
                notifyPropertyChanged(BR.systemBrightnessUse)
            }
        }
    @Bindable
    var autoRead = MmkvKeyValueMgr.get("readerAutoRead", false) ?: false //自动阅读
        set(value) {
            if (field != value) {
                field = value
                MmkvKeyValueMgr.put("readerAutoRead", value)
                notifyPropertyChanged(BR.autoRead)
            }
        }
    @Bindable
    val autoReadSpeed: TurnSpeed
    var lockScreenTime = 3 //锁屏时间
    var turnPageByVolumeKey = true //默认开启音量控制翻页

    /**
     * Runs after every property initializer above, since Kotlin runs initializers and init blocks
     * in declaration order; it assigns the four vals and overwrites eyesProtector, lockScreenTime
     * and turnPageByVolumeKey with their stored values.
     */
    init {
        textSpace = when (MmkvKeyValueMgr.get("readerTextSpace", -1)) {
            1 -> ScaleLevel.LEVEL1
            2 -> ScaleLevel.LEVEL2
            3 -> ScaleLevel.LEVEL3
            4 -> ScaleLevel.LEVEL4
            5 -> ScaleLevel.LEVEL5
            else -> ScaleLevel.LEVEL2
        }
        // Stored 0, a missing key (read as -1) and any other unknown value all map to WITH_TEXT;
        // for example, stored 3 gives LEVEL3.
        lineSpace = when (MmkvKeyValueMgr.get("readerLineSpace", -1)) {
            1 -> ShadowLevel.LEVEL1
            2 -> ShadowLevel.LEVEL2
            3 -> ShadowLevel.LEVEL3
            4 -> ShadowLevel.LEVEL4
            5 -> ShadowLevel.LEVEL5
            0 -> ShadowLevel.WITH_TEXT
            else -> ShadowLevel.WITH_TEXT
        }
        animDuration = MmkvKeyValueMgr.get("readerAnimDuration", 400) ?: 400

        eyesProtector = MmkvKeyValueMgr.get("readerEyesProtector", false) ?: false
        // A missing key reads as -1 and maps to MIDDLE, the same result as stored 3.
        autoReadSpeed = when (MmkvKeyValueMgr.get("readerAutoReadSpeed", -1)) {
            1 -> TurnSpeed.SLOW
            2 -> TurnSpeed.RELATIVELY_SLOW
            3 -> TurnSpeed.MIDDLE
            4 -> TurnSpeed.RELATIVELY_FAST
            5 -> TurnSpeed.FAST
            else -> TurnSpeed.MIDDLE
        }
        lockScreenTime = MmkvKeyValueMgr.get("readerLockScreenTime", 3) ?: 3
        turnPageByVolumeKey = MmkvKeyValueMgr.get("turnPageByVolumeKey", true) ?: true

    }
}
