/*
 * Holds one set of reader settings as plain mutable fields with fixed defaults, and nothing here
 * reads or writes storage except maxFreePages, which is fixed once at construction from the user's
 * premium status. Private default fields feed some public ones, so their declaration order
 * matters.
 */
package com.selnerex.reading.reader.config

import androidx.databinding.BaseObservable
import com.selnerex.config.tool.manager.MMKVUserManager
import com.selnerex.reading.reader.PageStyle
import app.reader.settings.TurnSpeed as AutoReadSpeed
import app.reader.settings.ShadowLevel as LineSpacing
import app.reader.settings.PageTurnMode
import app.reader.settings.ScaleLevel as TextSpacing
import java.io.Serializable

/**
 * 阅读配置参数.
 */
class ReaderConfig: BaseObservable(),Serializable{
    companion object {
    }


    /**
     * 护眼模式
     */
    var isEyesProtector: Boolean =false
    /**
     * 自动阅读
     */
    var isAutoRead: Boolean =false

    /**
     * Must stay above textSpace and lineSpace, because Kotlin runs property initializers top to
     * bottom and a later declaration would still be null when read; the same holds for
     * defaultAnimation.
     */
    private val textSpaceLevel = TextSpacing.LEVEL3;

    private val lineSpaceLevel = LineSpacing.LEVEL3
    /**
     * 文字大小
     */
    var textSize: Int = 22
    /**
     * 文字间距
     */

    var textSpace: TextSpacing = textSpaceLevel
    /**
     * 行间距
     */

    var lineSpace: LineSpacing = lineSpaceLevel

     private val defaultAnimation :PageTurnMode = PageTurnMode.SIMULATION
    /**
     * 翻页动画
     */

    var animation: PageTurnMode = defaultAnimation
    /**
     * 屏幕锁屏时间
     */
    var lockScreenTime: Int = 3
    /**
     * 亮度
     */
    var brightnessLevel: Int = 5

    /**
     * 页面风格
     */

    var pageStyle: PageStyle = PageStyle(0xFFCDEBE0.toInt())
    /**
     * 页面动画时长
     */

    var animDuration: Int = 400
    /**
     * 自动阅读速度
     */

    var autoReadSpeed: AutoReadSpeed = AutoReadSpeed.MIDDLE
    var brightness = 2
    /**

     * 页边距
     */
    var pageMargin = 3

    /**
     * 最大免费阅读页数
     */
    val maxFreePages: Int

    /**
     * Runs after the field initializers above: a premium VIP gets 0 and anyone else gets 5.
     */
    init {
        //不是会员，则值为5
        maxFreePages=if(MMKVUserManager.getInstance().isPremiumVip())0 else 5
    }
}
