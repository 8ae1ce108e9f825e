/*
 * Holds a nullable image resource id plus title, content and confirm texts.
 */
package com.selnerex.config.dialog.viewmodel

import com.selnerex.config.base.BaseViewModel

class ConfirmDialogViewModel(val srcPath: Int?, val title: String?, val content: String?, val confirm: String?) :
    BaseViewModel()
