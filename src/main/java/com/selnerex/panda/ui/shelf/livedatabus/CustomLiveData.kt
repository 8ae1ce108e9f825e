package com.selnerex.panda.ui.shelf.livedatabus

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class CustomLiveData<T> {
    /**
     * Guards mPendingData, which postValue writes from any thread and mPostValueRunnable clears on
     * the main thread.
     */
    val mDataLock = Any()


    @SuppressLint("RestrictedApi")
    val mObservers = SafeIterableMap<Observer<T>, ObserverWrapper>()

    // how many observers are in active state
    var mActiveCount = 0
    /**
     * Holds NOT_SET until the first setValue; getValue reports that state as null.
     */
    @Volatile
    var mData: Any = NOT_SET

    // when postValue is called, we set the pending data and actual data swap happens on the main thread
    @Volatile
    var mPendingData: Any = NOT_SET

    /**
     * Returns the current version number. The version number is incremented on each [.setValue]
     * and [.postValue] call.
     *
     * @return the current version number.
     */
    var version: Int = -1
        private set

    /**
     * Clearing mPendingData under the lock lets the next postValue schedule a fresh run. Posts
     * made before this runs are merged, and only the last value is set.
     */
    val mPostValueRunnable = Runnable {
        var newValue: Any
        synchronized(mDataLock) {
            newValue = mPendingData
            mPendingData = NOT_SET
        }
        @Suppress("UNCHECKED_CAST")
        setValue(newValue as T)
    }

    /**
     * Called when the number of active observers change to 1 from 0.
     * <br></br>
     * This callback can be used to know that this LiveData is being used thus should be kept
     * up to date.
     */
    fun onActive() {

    }

    /**
     * Called when the number of active observers change from 1 to 0.
     * <br></br>
     * This does not mean that there are no observers left, there may still be observers but their
     * lifecycle states aren't [Lifecycle.State.STARTED] or [Lifecycle.State.RESUMED]
     * (like an Activity in the back stack).
     * <br></br>
     * You can check if there are observers via [.hasObservers].
     */
    fun onInactive() {}

    /**
     * Delivers mData to one observer at most once per version.
     */
    fun considerNotify(observer: ObserverWrapper?) {
        if (!observer!!.mActive) {
            return
        }
        // Check latest state b4 dispatch. Maybe it changed state but we didn't get the event yet.
        //
        // we still first check observer.active to keep it as the entrance for events. So even if
        // the observer moved to an active state, if we've not received that event, we better not
        // notify for a more predictable notification order.
        if (!observer.shouldBeActive()) {
            // The lifecycle has fallen below STARTED but the event has not reached the wrapper
            // yet, so it is deactivated now.
            observer.activeStateChanged(false)
            return
        }
        // Skips observers that already saw this version. This includes any observer created after
        // the last setValue, because its mLastVersion starts at that version.
        if (observer.mLastVersion >= version) {
            return
        }
        observer.mLastVersion = version
        @Suppress("UNCHECKED_CAST")
        observer.mObserver.onChanged(mData as T)
    }

    var mDispatchingValue: Boolean = false

    var mDispatchInvalidated: Boolean = false
    @SuppressLint("RestrictedApi")
    fun dispatchingValue(initiator: ObserverWrapper?) {
        var initiator = initiator
        // A setValue from inside onChanged lands here. The flag makes the outer loop restart with
        // the newer value instead of nesting the dispatch.
        if (mDispatchingValue) {
            mDispatchInvalidated = true
            return
        }
        mDispatchingValue = true
        do {
            mDispatchInvalidated = false
            if (initiator != null) {
                considerNotify(initiator)
                //之后就不可能不为空了
                initiator = null
            } else {
                Log.d("mObservers", "${mObservers.size()}   ," + mObservers)
                // Also visits observers added while the loop runs.
                val iterator = mObservers.iteratorWithAdditions()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    Log.d("mObservers", "iterator:$iterator   ,iterator.next()" + next)
                    considerNotify(next.value)
                    // Stops this pass so the restarted pass sends the newest value to every
                    // observer from the start.
                    if (mDispatchInvalidated) {
                        break
                    }
                }
            }
        } while (mDispatchInvalidated)
        mDispatchingValue = false
    }


    init {
        mData = NOT_SET
        mPendingData = mData
        version = START_VERSION
    }


    /**
     * Gets the current value.
     *
     * Note that calling this method on a background thread does not guarantee that the latest
     * value set will be received.
     *
     * @return the current value
     */
    fun getValue(): T? {
        val data = mData
        @Suppress("UNCHECKED_CAST")
        return if (data !== NOT_SET) {
            data as T?
        } else null
    }

    /**
     * Returns true if this LiveData has active observers.
     *
     * @return true if this LiveData has active observers
     */
    fun hasActiveObservers(): Boolean {
        return mActiveCount > 0
    }

    /**
     * Returns true if this LiveData has observers.
     *
     * @return true if this LiveData has observers
     */
    @SuppressLint("RestrictedApi")
    fun hasObservers(): Boolean {
        return mObservers.size() > 0
    }

    @MainThread
    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
            // ignore
            return
        }
        val wrapper = LifecycleBoundObserver(owner, observer)
        // A second observe with the same observer and owner is a no-op.
        val existing = mObservers.putIfAbsent(observer, wrapper)
        //此处让为空
        if (existing != null && !existing.isAttachedTo(owner)) {
            // One Observer instance may be bound to only one owner.
            throw IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles")
        }
        if (null != existing) {
            return
        }
        owner.lifecycle.addObserver(wrapper)
    }

    @MainThread
    fun observeForever(owner: LifecycleOwner?, observer: Observer<T>?) {
        // Always active while it lives, but removed once the owner is destroyed. isAttachedTo is
        // not overridden, so removeObservers(owner) skips it.
        val wrapper = CustomAlwaysActiveObserver(owner!!, observer)
        val existing = mObservers.putIfAbsent(observer!!, wrapper)
        if (existing != null) {
            return
        }
        // Activating dispatches at once. Since mLastVersion equals the current version, the value
        // already set is not delivered.
        wrapper.activeStateChanged(true)
        owner.lifecycle.addObserver(wrapper)
    }

    @MainThread
    fun observeForever(observer: Observer<T>?) {
        val wrapper = AlwaysActiveObserver(observer)
        val existing = mObservers.putIfAbsent(observer!!, wrapper)
        if (existing != null) {
            return
        }
        wrapper.activeStateChanged(true)
    }


    @SuppressLint("RestrictedApi")
    fun postValue(value: T) {
        var postTask: Boolean
        synchronized(mDataLock) {
            // Only the first post since the last run schedules the runnable. Example: post(a) then
            // post(b) before the main thread runs, and observers get only b.
            postTask = mPendingData === NOT_SET
            // A null value throws here. The same holds in setValue.
            mPendingData = value!!
        }
        if (!postTask) {
            return
        }
        ArchTaskExecutor.getInstance().postToMainThread(mPostValueRunnable)
    }


    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use [.postValue]
     *
     * @param value The new value
     */
    @MainThread
    fun setValue(value: T) {
        assertMainThread("setValue")
        // Starts at -1, so the first setValue makes it 0.
        version++
        mData = value!!
        dispatchingValue(null)
    }

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The Observer to receive events.
     */
    @MainThread
    fun removeObserver(observer: Observer<T>?) {
        assertMainThread("removeObserver")
        val removed = mObservers.remove(observer!!) ?: return
        // The lifecycle registration is dropped before deactivation, so no further state events
        // re-activate it.
        removed.detachObserver()
        removed.activeStateChanged(false)
    }

    /**
     * Removes all observers that are tied to the given [LifecycleOwner].
     *
     * @param owner The `LifecycleOwner` scope for the observers to be removed.
     */
    @MainThread
    fun removeObservers(owner: LifecycleOwner?) {
        assertMainThread("removeObservers")
        for ((key, value) in mObservers) {
            if (value.isAttachedTo(owner!!)) {
                removeObserver(key)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    inner class LifecycleBoundObserver(
        val mOwner: LifecycleOwner?,
        observer: Observer<T>?
    ) : ObserverWrapper(observer!!), GenericLifecycleObserver {

        override fun shouldBeActive(): Boolean {
            return mOwner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // A destroyed owner unregisters the observer instead of only deactivating it.
            if (mOwner!!.lifecycle.currentState === Lifecycle.State.DESTROYED) {
                removeObserver(mObserver)
                return
            }
            activeStateChanged(shouldBeActive())
        }

        override fun isAttachedTo(owner: LifecycleOwner): Boolean {
            return mOwner === owner
        }

        override fun detachObserver() {
            mOwner!!.lifecycle.removeObserver(this)
        }
    }

    abstract inner class ObserverWrapper(val mObserver: Observer<T>) {
        var mActive: Boolean = false
        /**
         * Starts at the version current when the wrapper is made, not START_VERSION, so a value
         * set earlier is never replayed to a new observer.
         */
        var mLastVersion = version

        abstract fun shouldBeActive(): Boolean

        open fun isAttachedTo(owner: LifecycleOwner): Boolean {
            return false
        }

        open fun detachObserver() {}

        fun activeStateChanged(newActive: Boolean) {
            if (newActive == mActive) {
                return
            }
            // immediately set active state, so we'd never dispatch anything to inactive
            // owner
            mActive = newActive
            // The count is read before the change, so onActive fires only on the 0→1 transition.
            val wasInactive = mActiveCount == 0
            mActiveCount += if (mActive) 1 else -1
            if (wasInactive && mActive) {
                onActive()
            }
            // onInactive fires only on the 1→0 transition.
            if (mActiveCount == 0 && !mActive) {
                onInactive()
            }
            if (mActive) {
                // Becoming active sends only to this wrapper, and only if a newer version exists.
                dispatchingValue(this)
            }
        }
    }


    inner class AlwaysActiveObserver(observer: Observer<T>?) : ObserverWrapper(observer!!) {

        override fun shouldBeActive(): Boolean {
            return true
        }
    }

    @SuppressLint("RestrictedApi")
    inner class CustomAlwaysActiveObserver(
        private val mOwner: LifecycleOwner,
        observer: Observer<T>?
    ) : ObserverWrapper(observer!!), GenericLifecycleObserver {

        override fun shouldBeActive(): Boolean {
            return true
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (mOwner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
                removeObserver(mObserver)
                return
            }
        }

        override fun detachObserver() {
            mOwner.lifecycle.removeObserver(this)
        }
    }


    companion object {

        const val START_VERSION = -1
        private val NOT_SET = Any()

        @SuppressLint("RestrictedApi")
        private fun assertMainThread(methodName: String) {
            if (!ArchTaskExecutor.getInstance().isMainThread) {
                throw IllegalStateException(
                    "Cannot invoke $methodName on a background"
                            + " thread"
                )
            }
        }
    }
}
