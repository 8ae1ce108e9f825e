package com.selnerex.config.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动协程
 */
fun BaseViewModel.launchUI(
    block: suspend CoroutineScope.() -> Unit
) = viewModelScope.launch { block() }
