package com.tellefen.model

import java.io.Serializable

/**
 * 顶部item数据
 */
class TopItemBean: Serializable {
}
