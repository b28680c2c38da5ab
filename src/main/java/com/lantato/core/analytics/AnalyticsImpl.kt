/*
 * Implements Analytics on Firebase. Only the collection switch touches FirebaseAnalytics; the user
 * id, custom keys and exceptions all go to Crashlytics. Both SDK instances are fetched lazily on
 * first use, so building this object does not touch Firebase.
 */
package com.lantato.core.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsImpl(appContext: Context) : Analytics {
  private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(appContext) }
  private val analytics get() = analyticsLazy.value

  private val crashlyticsLazy = lazy { FirebaseCrashlytics.getInstance() }
  private val crashlytics get() = crashlyticsLazy.value

  override fun setUserId(userId: String?) {
    // A null id is passed on as an empty string.
    crashlytics.setUserId(userId.orEmpty())
  }

  override fun setDataCollectionEnabled(analyticsEnabled: Boolean, crashlyticsEnabled: Boolean) {
    analytics.setAnalyticsCollectionEnabled(analyticsEnabled)
    crashlytics.setCrashlyticsCollectionEnabled(crashlyticsEnabled)
  }

  override fun setCustomString(name: String, value: String) {
    crashlytics.setCustomKey(name, value)
  }

  override fun setCustomBoolean(name: String, value: Boolean) {
    crashlytics.setCustomKey(name, value)
  }

  override fun recordException(throwable: Throwable) {
    crashlytics.recordException(throwable)
  }
}
