/*
 * Migration 13→14 does no conversion itself. When coordinates still need migrating from V1, it
 * queues a background WorkManager job and returns, so the coordinate rewrite can finish after
 * migrate has completed.
 */
package com.lantato.app.domain.migration

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker
import com.lantato.app.domain.worker.CoordinatesMigrationInteractor
import com.lantato.data.sync.CoordinatesVersion

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class Migration13To14 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coordinatesMigrationInteractor: CoordinatesMigrationInteractor,
) : Migration(13, 14) {

    override suspend fun migrate() {
        if (coordinatesMigrationInteractor.needsMigration(from = CoordinatesVersion.V1)) {
            // The unique name with KEEP leaves any pending or running job under this name in
            // place. Running this migration again therefore does not queue a second job.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    "COORDINATES_MIGRATION_1_TO_2",
                    ExistingWorkPolicy.KEEP,
                    Coordinates1To2MigrationWorker.createMigrationRequest()
                )
        }
    }
}
