/*
 * Carries only a ReadRepository for its dialog, with no state or methods of its own.
 */
package com.selnerex.read.viewmodel

import com.selnerex.config.base.BaseViewModel
import com.selnerex.read.model.ReadRepository

class StopReadingDialogViewModel(val repository: ReadRepository) : BaseViewModel()
