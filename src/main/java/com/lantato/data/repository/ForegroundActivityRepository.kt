/*
 * Remembers the most recently resumed Activity by listening to application lifecycle callbacks,
 * and ignores all the other callbacks. The value changes only while this object is registered as
 * lifecycle callbacks on the Application.
 */
package com.lantato.data.repository

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lantato.core.ext.android.delegates.weakRef
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundActivityRepository @Inject constructor(

) : Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak, so it reads null once the activity is garbage collected. Pausing or
     * stopping does not clear it.
     */
    var foregroundActivity by weakRef<Activity?>()

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

}
