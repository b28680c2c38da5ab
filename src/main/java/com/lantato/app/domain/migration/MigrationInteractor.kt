/*
 * Brings the database version stored in SharedPreferences up to 16 by running an ordered chain of
 * migration steps. Each step is injected through the constructor, and a lazily built container
 * registers the steps and resolves the path from the stored version to the target. runMigrations
 * walks that path on the IO dispatcher and stores the new version after each step, so an
 * interrupted run resumes from the last finished step. When a step needs a network check and the
 * device is offline, the run stops and the caller is notified on the main thread.
 */
package com.lantato.app.domain.migration

import android.content.SharedPreferences
import android.util.Log
import com.lantato.core.ext.android.prefs.intPref
import com.lantato.core.ext.android.prefs.setDefault
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.isMeasuresEnabled
import com.lantato.core.logging.logMultiline
import com.lantato.core.logging.logWithTag
import com.lantato.data.repository.NetworkingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MigrationInteractor
@Inject
internal constructor(
    sharedPreferences: SharedPreferences,
    private val networkingRepository: NetworkingRepository,
    private val migration0To1: Migration0To1,
    private val migration1To2: Migration1To2,
    private val migration2To3: Migration2To3,
    private val migration3To4: Migration3To4,
    private val migration4To5: Migration4To5,
    private val migration5To6: Migration5To6,
    private val migration6To7: Migration6To7,
    private val migration7To8: Migration7To8,
    private val migration8To9: Migration8To9,
    private val migration9To10: Migration9To10,
    private val migration10To11: Migration10To11,
    private val migration11To12: Migration11To12,
    private val migration12To13: Migration12To13,
    private val migration13To14: Migration13To14,
    private val migration14To15: Migration14To15,
    private val migration15To16: Migration15To16
) {
    init {
        // A fresh install starts at the current version, so nothing has to be migrated
        if (!sharedPreferences.contains(DATABASE_VERSION_KEY)) {
            sharedPreferences.setDefault(DATABASE_VERSION_KEY, DATABASE_VERSION_DEF_VALUE)
        }
    }

    // Reads and writes go through the preference stored under DATABASE_VERSION_KEY, so each
    // assignment in runMigrations records progress.
    var databaseVersion: Int by sharedPreferences.intPref(DATABASE_VERSION_KEY, DATABASE_VERSION_DEF_VALUE)

    // Built only on first use, so the migration steps are registered only when a run actually
    // happens.
    private val container by lazy {
        MigrationContainer().apply {
            addMigrations(
                migration0To1,
                migration1To2,
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9,
                migration9To10,
                migration10To11,
                migration11To12,
                migration12To13,
                migration13To14,
                migration14To15,
                migration15To16,
            )
        }
    }

    private val isOnline: Boolean
        get() = networkingRepository.isConnected

    fun needsMigration(): Boolean {
        // For example, a stored 13 gives 13 < 16, so a migration is needed; a stored 16 gives
        // false.
        val needsMigration = databaseVersion < DATABASE_VERSION_DEF_VALUE

        if (needsMigration) {
            logWithTag(Log.INFO, LOG_TAG, "Migrate from $databaseVersion to $DATABASE_VERSION_DEF_VALUE")
        } else {
            logWithTag(Log.INFO, LOG_TAG, "No need to migrate")
        }

        return needsMigration
    }

    @Suppress("NestedBlockDepth", "ComplexCondition")
    suspend fun runMigrations(onOffline: () -> Unit) {
        withContext(Dispatchers.IO) {
            logWithTag(Log.DEBUG, LOG_TAG, "Start Migration: $databaseVersion -> $DATABASE_VERSION_DEF_VALUE")

            var counter = 1
            // When no path is returned, the loop is skipped and the version stays unchanged, which
            // the end log shows.
            container.getMigrationPath(databaseVersion, DATABASE_VERSION_DEF_VALUE)?.let { migrations ->
                val migrationsCount = migrations.size

                for (migration in migrations) {
                    // Only steps that would actually run are blocked when offline. The break
                    // leaves databaseVersion at the last completed step, so a later run resumes
                    // there.
                    if (migration.shouldMigrate() && migration.requiresCheck && !isOnline) {
                        withContext(Dispatchers.Main) { onOffline.invoke() }
                        break
                    }

                    if (migration.shouldMigrate()) {
                        val txt = "($counter/$migrationsCount) Migrate from " +
                            "${migration.fromVersion} to ${migration.toVersion}"

                        // Both branches run the step and advance the version the same way, and the
                        // second branch only adds timing. The version is assigned after migrate(),
                        // so a step that throws is not marked done.
                        if (!isMeasuresEnabled()) {
                            migration.migrate()
                            databaseVersion = migration.toVersion
                        } else {
                            val start = System.currentTimeMillis()
                            migration.migrate()
                            databaseVersion = migration.toVersion
                            val time = System.currentTimeMillis() - start

                            if (isLoggable(Log.DEBUG, LOG_TAG)) {
                                logMultiline(
                                    Log.DEBUG,
                                    LOG_TAG,
                                    if (txt.isEmpty()) "[$time ms]" else "$txt [$time ms]"
                                )
                            }
                        }
                    } else {
                        // A step whose shouldMigrate() returns false is logged as unnecessary.
                        logWithTag(
                            Log.DEBUG,
                            LOG_TAG,
                            "($counter/$migrationsCount) Migrate from ${migration.fromVersion} to " +
                                "${migration.toVersion} is unnecessary"
                        )
                        // The version still advances past the skipped step, so the step is not
                        // reconsidered on a later run.
                        databaseVersion = migration.toVersion
                    }

                    // Skipped steps are counted too. For example, a path starting at 13 logs 1/3,
                    // 2/3 and 3/3.
                    counter++
                }
            }

            logWithTag(Log.DEBUG, LOG_TAG, "End Migration: $databaseVersion")
        }
    }

    companion object {
        private const val LOG_TAG = "MigrateDbInteractor"
        /**
         * Changing this key would lose the stored version, and existing installs would then be
         * seeded as fresh ones.
         */
        private const val DATABASE_VERSION_KEY = "databese_version"
        /**
         * This is the target version. Raising it requires a new step in the container, so that the
         * path can reach the new value.
         */
        private const val DATABASE_VERSION_DEF_VALUE = 16
    }
}
