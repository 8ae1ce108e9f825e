package com.selnerex.reading.viewmodel

import com.selnerex.config.base.BaseViewModel

/**
 *   - @Description : 是否退出阅读 弹窗
 */
class ExitReaderHint1DialogViewModel(
    val hintType: Int,
) : BaseViewModel() {

}
