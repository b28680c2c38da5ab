/*
 * Asks ApiNavCacheService to check for updates by sending it an explicit Intent built from the
 * application Context, with an action string that marks the request.
 */
package com.lantato.app.domain.cache

import android.content.Context
import android.content.Intent
import com.lantato.app.presentation.cache.ApiNavCacheService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Starts [ApiNavCacheService] with a request to check for updates.
 */
class ApiNavCacheServiceInteractor @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private fun buildServiceIntent() = Intent(
        context,
        ApiNavCacheService::class.java,
    )

    fun requestUpdateCheck() {
        // startService only hands the Intent off, so this call does not wait for the check, which
        // runs in the service.
        context.startService(
            buildServiceIntent().apply {
                action = "ACTION_CHECK_UPDATES"
            },
        )
    }
}
