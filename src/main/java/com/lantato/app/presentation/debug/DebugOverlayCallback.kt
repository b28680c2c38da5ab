/*
 * Listens to activity lifecycle events and removes the debug overlay from each activity as it is
 * destroyed; every other callback is left empty.
 */
package com.lantato.app.presentation.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DebugOverlayCallback @Inject constructor(
) : Application.ActivityLifecycleCallbacks {

    private var enabled = true

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {
        activity.removeDebugOverlay()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}

    companion object {
        /**
         * The id is generated once, on first access, so every activity looks for the overlay under
         * the same id for the life of the process.
         */
        @get:IdRes
        val viewId: Int by lazy { View.generateViewId() }
    }
}
