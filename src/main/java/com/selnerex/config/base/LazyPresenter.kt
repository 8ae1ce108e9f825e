/*
 * Click-listener contract that only re-declares onClick from View.OnClickListener and adds no
 * members.
 */
package com.selnerex.config.base

import android.view.View

interface  LazyPresenter: View.OnClickListener {

    override fun onClick(v: View?)
}
