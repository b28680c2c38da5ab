/*
 * Reads string resources through the application context's localized resources, either plain or
 * formatted.
 */
package com.lantato.app.domain

import android.content.Context
import androidx.annotation.StringRes
import com.lantato.core.ext.android.getLocalizedResources
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ResourceInteractor @Inject constructor(@ApplicationContext private val context: Context) {

  fun getString(@StringRes stringRes: Int): String = context.getLocalizedResources().getString(stringRes)

  /**
   * The vararg is spread, so each argument fills one format placeholder in order.
   */
  fun getFormattedString(@StringRes stringRes: Int, vararg args: Any): String =
    context.getLocalizedResources().getString(stringRes, *args)
}
