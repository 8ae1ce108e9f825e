package com.selnerex.reading.reader

import novel.reader.extra.type.ExtraViewType

/**
 * 旁加模块界面工厂
 */
abstract class ExtraViewFactory {
    /**
     * 绑定阅读器
     */
    abstract fun bindReader(readerView: ReaderView?)

    /**
     * 释放资源
     */
    abstract fun release()

    /**
     * 计算额外空间
     */
    abstract fun measureExtraSpace(type:ExtraViewType,extraData:Any?,width:Float,top:Float):Float

    /**
     * 绘制额外界面
     */
    abstract fun drawExtraView(type:ExtraViewType,
                               extraData:Any?,
                               width:Float,top:Float,extraView:ExtraView)
}
