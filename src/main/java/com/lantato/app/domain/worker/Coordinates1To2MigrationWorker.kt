/*
 * A WorkManager coroutine worker that migrates stored coordinates from version V1 to V2 through
 * the migration interactor. doWork returns success once the migration call returns, and asks for a
 * retry on any exception, so a failure is rescheduled rather than ending the work. The companion
 * builds the one-time request, tagged "migration", that runs only while the device has a network
 * connection and is charging.
 */
package com.lantato.app.domain.worker

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.lantato.core.logging.logWithTag
import com.lantato.data.sync.CoordinatesVersion
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class Coordinates1To2MigrationWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val coordinatesMigrationInteractor: CoordinatesMigrationInteractor,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        logWithTag(Log.DEBUG, "Coordinates1To2MigrationWorker", "Work starting")
        return try {
            coordinatesMigrationInteractor.migrateCoordinates(
                CoordinatesVersion.V1,
                CoordinatesVersion.V2,
            )
            logWithTag(Log.DEBUG, "Coordinates1To2MigrationWorker", "Work success")
            Result.success()
        } catch (e: Exception) {
            logWithTag(Log.DEBUG, "Coordinates1To2MigrationWorker", "Work failed")
            // A retry reruns the whole V1 to V2 migration from the start.
            Result.retry()
        }
    }

    companion object {

        /**
         * Idle and battery-not-low are set to false, so neither condition delays the work.
         */
        private fun createConstraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(true)
            .setRequiresDeviceIdle(false)
            .setRequiresBatteryNotLow(false)
            .build()

        /**
         * Linear backoff from 10000 ms adds 10 s for each attempt, so retries wait 10 s, then 20
         * s, then 30 s.
         */
        fun createMigrationRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<Coordinates1To2MigrationWorker>()
                .addTag("migration")
                .setConstraints(createConstraints())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()

    }

}
