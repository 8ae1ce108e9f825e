package com.tellefen.model

import java.io.Serializable

/**
 * 底部item数据
 */
class FootItemBean: Serializable {
}
