/*
 * Keeps the latest sync state in a behavior subject and hands it to observers on the main thread.
 * Publishing logs every requested state at INFO level, but emits it only while the subscription
 * repository reports an active subscription. New observers get the last accepted state right away,
 * which is STANDBY until something is accepted.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncProgressPublisher @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val subscriptionRepository: SubscriptionRepository,
) {

    private val syncStateSubject = BehaviorSubject.createDefault(SyncState.STANDBY)

    /**
     * Each observer first receives the current value, then later states, all delivered on the
     * main-thread scheduler.
     */
    fun observeState(): Observable<SyncState> =
        syncStateSubject.observeOn(appSchedulers.mainThread)

    fun publishState(syncState: SyncState) {
        if (isLoggable(Log.INFO, "SyncService")) {
            logMultiline(Log.INFO, "SyncService", "New sync state: $syncState")
        }
        // State changes are only published while a subscription is active
        if (subscriptionRepository.hasActiveSubscription()) {
            // A rejected state is logged above but never stored, so observers keep seeing the
            // previous state.
            syncStateSubject.onNext(syncState)
        }
    }

}
