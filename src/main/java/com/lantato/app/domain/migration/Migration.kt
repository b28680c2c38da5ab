/*
 * Base for a step from fromVersion to toVersion: migrate does the work, and shouldMigrate returns
 * true unless a subclass overrides it.
 */
package com.lantato.app.domain.migration

abstract class Migration(
    val fromVersion: Int,
    val toVersion: Int,
    val requiresCheck: Boolean = false,
) {
    open suspend fun shouldMigrate(): Boolean {
        return true
    }

    abstract suspend fun migrate()
}
