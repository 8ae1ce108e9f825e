package com.selnerex.config.dialog.viewmodel

import com.selnerex.config.base.BaseViewModel

/**
 * SelectDialogFragment passes title, content, confirm and cancel in this order; a null button text
 * hides nothing by itself, the layout shows what it gets.
 */
class SelectDialogViewModel(val title: String?, val content: String?, val confirm: String?, val cancel: String?) :
    BaseViewModel()
