/*
 * Puts user identity, data-collection switches, custom keys and exception reporting behind one
 * interface for crash and usage reporting.
 */
package com.lantato.core.analytics

interface Analytics {
  fun setUserId(userId: String?)

  fun setDataCollectionEnabled(analyticsEnabled: Boolean, crashlyticsEnabled: Boolean)

  fun setCustomString(name: String, value: String)

  fun setCustomBoolean(name: String, value: Boolean)

  fun recordException(throwable: Throwable)
}
