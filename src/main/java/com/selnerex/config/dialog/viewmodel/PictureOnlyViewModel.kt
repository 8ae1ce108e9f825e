/*
 * Holds a nullable image resource id and an image url.
 */
package com.selnerex.config.dialog.viewmodel

import com.selnerex.config.base.BaseViewModel

class PictureOnlyViewModel(val srcPath: Int?, val url: String?) :
    BaseViewModel()
