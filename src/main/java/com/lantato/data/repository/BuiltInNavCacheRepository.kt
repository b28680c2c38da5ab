/*
 * Starts the ObjectBox Android object browser for the injected store when the caller enables it.
 */
package com.lantato.data.repository

import android.content.Context
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser
import javax.inject.Inject

class BuiltInNavCacheRepository @Inject constructor(
    private val boxStoreLazy: Lazy<BoxStore>,
    @ApplicationContext private val context: Context,
) {
    fun deployDb(enabled: Boolean) {
        // The lazy store is resolved before the flag check, so it is created even when enabled is
        // false.
        val boxStore = boxStoreLazy.get()
        if (enabled) {
            AndroidObjectBrowser(boxStore).start(context)
        }
    }
}
