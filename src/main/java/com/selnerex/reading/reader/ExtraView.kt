package com.selnerex.reading.reader

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.selnerex.reading.reader.config.ReaderConfig

/**
 * 额外界面
 */
@SuppressLint("ViewConstructor")
class ExtraView(val readerConfig: ReaderConfig, context: Context) :FrameLayout(context){

    /**
     * 暂停界面
     */
    var  onShowPause:(()->Unit)?=null

    /**
     * 继续显示界面
     */
    var onShowResume:(()->Unit)?=null
    /**
     * 释放资源
     */
    var onRecycle:(()->Unit)?=null
    /**
     * 刷新显示界面
     */
    var onReDraw:(((PageStyle)->Unit)?)=null
}
