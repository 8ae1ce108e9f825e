package com.selnerex.reading.viewmodel

import com.selnerex.config.base.BaseViewMode

/**
 *   - @Description : 是否退出阅读 弹窗
 */
class ExitReaderHint1DialogViewModel(
    val hintType: Int,
) : BaseViewMode() {

}
