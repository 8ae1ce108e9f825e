/*
 * Keeps the reader's user settings in one process-wide observable object backed by MMKV key-value
 * storage. Each property loads its stored value once, when the object is first initialized, and
 * falls back to a default when the key is missing or get returns null. Settable properties write
 * through: the setter updates the field, stores the new value under the same key, then notifies
 * data-binding observers by its BR id. Enum and page-style settings are stored as ints or names
 * and mapped back through when tables, so the read and write tables must agree. Properties
 * declared as val keep their loaded value for the life of the process.
 */
package com.selnerex.reading.sundry

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.selnerex.config.tool.keyvalue.MmkvKeyValueMgr
import com.selnerex.reading.BR
import com.selnerex.reading.reader.PageStyle
import app.reader.settings.TurnSpeed as AutoReadSpeed
import app.reader.settings.ShadowLevel as LineSpacing
import app.reader.settings.PageTurnMode
import app.reader.settings.ScaleLevel as TextSpacing
import java.io.Serializable

object ReaderConfigBean :BaseObservable(), Serializable {

    /**
     * The order is a persisted contract, because saved keys local1 to local8 map to indices 0 to
     * 7, so reordering or inserting entries changes which style an existing user gets back. This
     * list must also stay above pageStyle and nightPageStyle, whose initializers index into it.
     */
    private val pageStyles = listOf(
        PageStyle(0xFFFCEFE0.toInt()),
        PageStyle(0xFFF4F4F4.toInt()),
        PageStyle(0xFFDCE7EC.toInt()),
        PageStyle(0xFF161616.toInt()).apply {
            // This is the only built-in entry flagged for night mode, and it is index 3, which
            // nightPageStyle uses as its default.
            isNightMode = true
        },
        PageStyle(0xFFCDEBE0.toInt()).apply {
            // From index 4 on, entries also set path and label to asset URIs.
            path = "asset://reader_bg1.png"
            label = "asset://reader_thumbnail1.png"
        },
        PageStyle(0xFF111B26.toInt()).apply {
            path = "asset://reader_bg2.png"
            label = "asset://reader_thumbnail2.png"
        },
        PageStyle(0xFFF7D8DB.toInt()).apply {
            path = "asset://reader_bg3.png"
            label = "asset://reader_thumbnail3.png"
        },
        PageStyle(0xFF04080B.toInt()).apply {
            path = "asset://reader_bg4.png"
            label = "asset://reader_thumbnail4.png"
        },


        )

    fun getPageStyles():List<PageStyle>{
        return pageStyles
    }


     val minAutoReadSeconds=15

     val maxAutoReadSeconds=30




    @get:Bindable @set:Bindable
    var textSize = MmkvKeyValueMgr.get("readerTextSize",19)?:19
        set(value) {
            field = value
            MmkvKeyValueMgr.put("readerTextSize",value)
            notifyPropertyChanged(BR.textSize)
        }

    /**
     * 文字间距
     */
    @get:Bindable
    val textSpace = when (MmkvKeyValueMgr.get("readerTextSpace",-1)?:-1) {
        1 -> TextSpacing.LEVEL1
        2 -> TextSpacing.LEVEL2
        3 -> TextSpacing.LEVEL3
        4 -> TextSpacing.LEVEL4
        5 -> TextSpacing.LEVEL5
        else -> TextSpacing.LEVEL2
    }

    /**
     * 行间距
     */
    @get:Bindable
    val lineSpace  = when (MmkvKeyValueMgr.get("readerLineSpace",-1)?:-1) {
        0 -> LineSpacing.WITH_TEXT
        1 -> LineSpacing.LEVEL1
        2 -> LineSpacing.LEVEL2
        3 -> LineSpacing.LEVEL3
        4 -> LineSpacing.LEVEL4
        5 -> LineSpacing.LEVEL5
        else -> LineSpacing.WITH_TEXT
    }
    /**
     * 翻页动画
     */
    @get:Bindable @set:Bindable
    var animation =
        when (MmkvKeyValueMgr.get("readerAnimation","")?: "") {
            "slide" -> PageTurnMode.SLIDE
            "simulation" -> PageTurnMode.SIMULATION
            "cover" -> PageTurnMode.COVER
            "none" -> PageTurnMode.NONE
            "scroll" -> PageTurnMode.SCROLL
            else -> PageTurnMode.SIMULATION
        }
        set(value) {
            // The when below has no else, so a new PageTurnMode constant will not compile until
            // it gets a name. Names must match the reading table above, or the value reloads as
            // SIMULATION.
            field = value
            val animationName: String = when (value) {
                PageTurnMode.SLIDE -> "slide"
                PageTurnMode.SIMULATION -> "simulation"
                PageTurnMode.COVER -> "cover"
                PageTurnMode.NONE -> "none"
                PageTurnMode.SCROLL -> "scroll"
            }
            MmkvKeyValueMgr.put("readerAnimation",animationName)
            notifyPropertyChanged(BR.animation)
        }




    /**
     * 当前的阅读背景
     */
    @get:Bindable @set:Bindable
    var pageStyle = when (MmkvKeyValueMgr.get("readerPageStyle","")?:"") {
        "local1" -> pageStyles[0]
        "local2" -> pageStyles[1]
        "local3" -> pageStyles[2]
        "local4" -> pageStyles[3]
        "local5" -> pageStyles[4]
        "local6" -> pageStyles[5]
        "local7" -> pageStyles[6]
        "local8" -> pageStyles[7]
        else -> pageStyles[0]//使用默认了
    }

        set(value) {
            field = value

            // Matching uses equality against the list entries, so a PageStyle built elsewhere maps
            // to a key only if it equals one of them; otherwise an empty string is stored.
            MmkvKeyValueMgr.put("readerPageStyle",when (value) {
                pageStyles[0] -> "local1"
                pageStyles[1] -> "local2"
                pageStyles[2] -> "local3"
                pageStyles[3] -> "local4"
                pageStyles[4] -> "local5"
                pageStyles[5] -> "local6"
                pageStyles[6] -> "local7"
                pageStyles[7] -> "local8"
                else -> ""//使用默认了

            })
            notifyPropertyChanged(BR.pageStyle)
        }



    /**
     * 页面动画时长
     */
    @get:Bindable
    val animDuration = MmkvKeyValueMgr.get("readerAnimDuration",400)?:400

    /**
     * 夜间模式的阅读背景
     */

    var nightPageStyle = when (MmkvKeyValueMgr.get("readerNightPageStyle","")?:"") {
        "local1" -> pageStyles[0]
        "local2" -> pageStyles[1]
        "local3" -> pageStyles[2]
        "local4" -> pageStyles[3]
        "local5" -> pageStyles[4]
        "local6" -> pageStyles[5]
        "local7" -> pageStyles[6]
        "local8" -> pageStyles[7]
        else -> pageStyles[3]//使用默认示例了
    }
        set(value) {
            // Unlike the other setters, this one persists without calling notifyPropertyChanged,
            // and the property has no Bindable annotation, so bound views are not told of the
            // change.
            field  = value
            MmkvKeyValueMgr.put("readerNightPageStyle",when (value) {
                pageStyles[0] -> "local1"
                pageStyles[1] -> "local2"
                pageStyles[2] -> "local3"
                pageStyles[3] -> "local4"
                pageStyles[4] -> "local5"
                pageStyles[5] -> "local6"
                pageStyles[6] -> "local7"
                pageStyles[7] -> "local8"
                else -> ""//使用默认示例了

            })
        }

    /**
     * 是否自动阅读
     */
    @get:Bindable
    val isAutoRead = MmkvKeyValueMgr.get("readerAutoRead",false)?:false

    /**
     * 自动阅读速度
     */
    @get:Bindable
    val autoReadSpeed = when (MmkvKeyValueMgr.get("readerAutoReadSpeed",-1)?:-1) {
        1 -> AutoReadSpeed.SLOW
        2 -> AutoReadSpeed.RELATIVELY_SLOW
        3 -> AutoReadSpeed.MIDDLE
        4 -> AutoReadSpeed.RELATIVELY_FAST
        5 -> AutoReadSpeed.FAST
        else -> AutoReadSpeed.MIDDLE
    }
    /**
     * 亮度
     */

    @get:Bindable @set:Bindable
    var brightness = MmkvKeyValueMgr.get("readerBrightness",255)?:255
        set(value) {
            field = value
            MmkvKeyValueMgr.put("readerBrightness",value)
            notifyPropertyChanged(BR.brightness)
        }
    /**
     * 是否处于护眼模式
     */
    @get:Bindable @set:Bindable
    var isEyesProtector = MmkvKeyValueMgr.get("readerEyesProtector",false)?:false
        set(value) {
            field = value
            MmkvKeyValueMgr.put("readerEyesProtector",value)
            // The BR id drops the is prefix, matching the name data binding derives from the
            // isEyesProtector getter; the same rule gives systemBrightnessUse and
            // turnPageByVolumeKey below.
            notifyPropertyChanged(BR.eyesProtector)
        }

    /**
     * 是否跟随系统亮度
     */
    @get:Bindable @set:Bindable
    var isSystemBrightnessUse =  MmkvKeyValueMgr.get("readerSystemBrightnessUse",true)?:true
        set(value) {
            field = value
            MmkvKeyValueMgr.put("readerSystemBrightnessUse",value)
            notifyPropertyChanged(BR.systemBrightnessUse)
        }

    /**
     * 屏幕锁屏时间
     */
    @get:Bindable @set:Bindable
    var lockScreenTime: Int = MmkvKeyValueMgr.get("readerLockScreenTime",3)?:3
        set(value) {
            field = value
            MmkvKeyValueMgr.put("readerLockScreenTime",value)
            notifyPropertyChanged(BR.lockScreenTime)
        }


    /**
     * 音量键翻页
     */
    @get:Bindable @set:Bindable
    var isTurnPageByVolumeKey = MmkvKeyValueMgr.get("turnPageByVolumeKey",true)?:true
        set(value) {
            field = value
            MmkvKeyValueMgr.put("turnPageByVolumeKey",value)
            notifyPropertyChanged(BR.turnPageByVolumeKey)
        }
}
