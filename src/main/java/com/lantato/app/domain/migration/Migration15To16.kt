/*
 * Migration 15→16 converts stored coordinates from V1 to V2 directly inside migrate, unlike the
 * 13→14 step, which only queues a worker.
 */
package com.lantato.app.domain.migration

import com.lantato.app.domain.worker.CoordinatesMigrationInteractor
import com.lantato.data.sync.CoordinatesVersion

import javax.inject.Inject

class Migration15To16 @Inject constructor(
    private val coordinatesMigrationInteractor: CoordinatesMigrationInteractor,
) : Migration(15, 16, true) {

    /**
     * Returns true only while V1 coordinates still need migration.
     */
    override suspend fun shouldMigrate(): Boolean {
        return coordinatesMigrationInteractor.needsMigration(from = CoordinatesVersion.V1)
    }

    override suspend fun migrate() {
        coordinatesMigrationInteractor.migrateCoordinates(
            source = CoordinatesVersion.V1,
            target = CoordinatesVersion.V2,
        )
    }
}
