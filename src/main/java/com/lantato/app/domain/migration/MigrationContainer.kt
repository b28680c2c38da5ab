/*
 * Keeps migrations keyed by start version, with each start holding a TreeMap of end versions, and
 * builds an ordered chain of migrations between two versions. addMigrations must run before
 * getMigrationPath, which walks greedily, taking the largest step from the current version that
 * does not overshoot the target. The path is empty when start equals end and null when some
 * version on the way has no usable step. A downgrade request throws.
 */
package com.lantato.app.domain.migration

import android.util.Log
import com.lantato.core.logging.logWithTag
import java.util.TreeMap

class MigrationContainer {
    /**
     * The outer key is fromVersion and the inner TreeMap key is toVersion; the sorted inner map
     * lets the search scan end versions in order.
     */
    private val migrationsByStartVersion: MutableMap<Int, TreeMap<Int, Migration>> = HashMap()

    private fun addMigration(migration: Migration) {
        val start: Int = migration.fromVersion
        val end: Int = migration.toVersion

        // Registering a second migration with the same from and to versions replaces the first,
        // after a warning log.
        migrationsByStartVersion.getOrPut(start, ::TreeMap).run {
            this[end]?.let {
                logWithTag(Log.WARN, "DataBaseMigration", "Overriding migration $it with $migration")
            }
            this[end] = migration
        }
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            addMigration(migration)
        }
    }

    fun getMigrationPath(start: Int, end: Int): List<Migration>? {
        return when {
            start == end -> emptyList()
            end < start -> throw IllegalStateException("We don't support downgrade currently ($start > $end)")
            else -> {
                val path = mutableListOf<Migration>()
                // end > start always holds here, since equal and lower ends are handled above.
                collectMigrations(path, end > start, start, end)
            }
        }
    }

    // From each version, takes the step that gets closest to the end version without passing it
    private fun collectMigrations(path: MutableList<Migration>, upgrade: Boolean, start: Int, end: Int): List<Migration>? {
        var current = start
        while (if (upgrade) current < end else current > end) {
            // A version with no registered migrations ends the search with null.
            val targetNodes = migrationsByStartVersion[current] ?: return null
            val keySet = if (upgrade) {
                // Scanning end versions from highest down makes the first in-range match the
                // biggest jump. From 5 toward 9 with 5→6 and 5→8 registered, 5→8 is taken, and
                // then a step from 8 to 9 is needed.
                targetNodes.descendingKeySet()
            } else {
                targetNodes.navigableKeySet()
            }
            var found = false
            for (targetVersion in keySet) {
                val inRange = if (upgrade) {
                    targetVersion <= end && targetVersion > current
                } else {
                    targetVersion >= end && targetVersion < current
                }
                if (inRange) {
                    path.add(targetNodes[targetVersion]!!)
                    current = targetVersion
                    found = true
                    break
                }
            }
            // No registered end lies between current and the target, so the partly built path is
            // dropped and null is returned.
            if (!found) return null
        }
        return path
    }

    companion object
}
