/*
 * Counts the activities that are between onStart and onStop, once it is registered as lifecycle
 * callbacks.
 */
package com.selnerex.config.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities: zero means the app is in the background.
 */
class LifecycleHandler : Application.ActivityLifecycleCallbacks {

    var startCount = 0
        private set

    override fun onActivityStarted(activity: Activity) {
        startCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // A new activity starts before the old one stops, so moving from A to B counts 1, 2, 1 and
        // never touches zero. The guard keeps a stop for an activity started before registration
        // from driving the count negative.
        if (startCount > 0) startCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
