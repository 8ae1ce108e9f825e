/*
 * Shared base for the home dialogs. It stores the context at attach time and keeps a disposable
 * container for requests. It runs a one-time view update the first time the dialog becomes visible
 * after being prepared. It can also hide the loading indicator of the hosting activity.
 */
package com.tellefen.home.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import io.reactivex.internal.disposables.ListCompositeDisposable

/**
 * Base of the dialogs that build their own views: a DialogFragment that keeps the context it is
 * attached to in mContext.
 */
open class BaseHomeDialogFragment : DialogFragment() {
    /**
     * This is lateinit, so reading it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /** The requests a subclass makes through the network clients. */
    val comp = ListCompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /** Lazy-load flags a subclass sets once its views exist (true) and before its first fetch (false). */
    var isPrepared = false
    var isFetchData = false

    /** Subclasses refresh their views here; the base has none. */
    open fun updateViews() {
    }

    /** The first time a prepared fragment is shown (isPrepared, isFetchData still false), its views are made (updateViews). */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isFetchData is set before updateViews runs. Later visibility changes therefore skip the
        // update unless a subclass clears the flag again.
        if (isVisibleToUser && isPrepared && !isFetchData) {
            isFetchData = true
            updateViews()
        }
    }

    /** Hides the loading indicator of the activity that holds the dialog, when it has one. */
    open fun dismissLoading() {
        (activity as? com.selnerex.config.activity.BaseActivity)?.dismissLoading()
    }
}
