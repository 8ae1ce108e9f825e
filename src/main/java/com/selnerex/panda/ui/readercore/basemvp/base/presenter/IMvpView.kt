/*
 * Minimal view contract to show a loading indicator with an optional message, and to hide it.
 */
package com.selnerex.panda.ui.readercore.basemvp.base.presenter

interface IMvpView {
	fun showLoading(message:String?)
	fun dismissLoading()
}
