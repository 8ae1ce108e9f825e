/*
 * Holds the nullable title, content and button text for a single-button dialog.
 */
package com.selnerex.config.dialog.viewmodel

import com.selnerex.config.base.BaseViewModel

class SingleDialogViewModel(val title: String?, val content: String?, val confirm: String?) :
    BaseViewModel()
