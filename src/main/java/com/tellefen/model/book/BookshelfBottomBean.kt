package com.tellefen.model.book

import com.tellefen.model.common.BaseBean

/**
 * 书架底部视图
 */
class BookshelfBottomBean : BaseBean()
