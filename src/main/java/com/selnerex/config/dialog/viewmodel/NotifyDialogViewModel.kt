/*
 * Holds nullable title, content and confirm texts for a dialog.
 */
package com.selnerex.config.dialog.viewmodel

import com.selnerex.config.base.BaseViewModel

class NotifyDialogViewModel(val title: String?, val content: String?, val confirm: String?) :
    BaseViewModel()
