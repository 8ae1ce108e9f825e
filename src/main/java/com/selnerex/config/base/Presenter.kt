/*
 * Click-listener contract that also requires loadData, which refreshes data and takes a flag named
 * showDialog.
 */
package com.selnerex.config.base

import android.view.View

interface  Presenter: View.OnClickListener {

    /**
     * 刷新数据
     */
    fun loadData(showDialog: Boolean)

    override fun onClick(v: View?)
}
