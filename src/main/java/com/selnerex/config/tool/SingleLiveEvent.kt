/*
 * setValue raises a pending flag, and the observer wrappers consume it. postValue ends in setValue
 * on the main thread, so posted values are flagged the same way.
 */
package com.selnerex.config.tool

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once, to one observer.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer is wrapped. Whichever wrapper first finds the flag set clears it and
        // delivers, so with two observers only one sees each value.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                // A value set while no observer is active stays pending until one becomes active;
                // a newly added observer never receives a value that was already delivered.
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    fun call() {
        // Observers receive null.
        value = null
    }
}
