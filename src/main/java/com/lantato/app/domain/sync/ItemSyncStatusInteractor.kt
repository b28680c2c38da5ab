/*
 * Keeps a per-item sync status cache current from a stream of item lists, and signals listeners
 * when it changes. Unless the feature flag disables sync status icons, construction subscribes on
 * the IO scheduler to the observed items. Each list is written into the cache item by item, and
 * then one Unit tick is emitted. Callers read statuses by id, or copy them onto the LocalFile
 * entries of a ScoreLike list, and can refresh on debounced ticks.
 */
package com.lantato.app.domain.sync

import android.util.Log
import com.lantato.core.FeatureFlags
import com.lantato.core.logging.logException
import com.lantato.data.Item
import com.lantato.data.ItemSyncStatus
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.repository.ItemObserverRepository
import com.lantato.data.repository.ItemSyncStatusCacheRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ItemSyncStatusInteractor @Inject internal constructor(
    appSchedulers: AppSchedulers,
    itemObserverRepository: ItemObserverRepository,
    private val cacheRepository: ItemSyncStatusCacheRepository
) {

    /**
     * Seeded with Unit, so a new subscriber to debounceUpdates gets one tick before any item list
     * arrives.
     */
    private val updateSubject: Subject<Unit> = BehaviorSubject.createDefault(Unit)
    private var syncSubscription: Disposable? = null

    init {
        subscribeToItems(itemObserverRepository, appSchedulers)
    }

    fun getSyncStatus(fileItemId: String): ItemSyncStatus =
        cacheRepository.getSyncStatus(fileItemId)

    /**
     * A tick passes only after debounceMillis of quiet. For example, three lists arriving within
     * 50 ms, with the default of 100, yield one Unit 100 ms after the last.
     */
    fun debounceUpdates(debounceMillis: Long = 100): Observable<Unit> =
        updateSubject.debounce(debounceMillis, TimeUnit.MILLISECONDS)

    private fun subscribeToItems(
        itemObserverRepository: ItemObserverRepository,
        appSchedulers: AppSchedulers
    ) {
        // With the flag set there is no subscription, so the cache is never updated here and only
        // the seed tick is ever emitted.
        if (FeatureFlags.disableSyncStatusIcons) return
        syncSubscription = itemObserverRepository.observeItems()
            .subscribeOn(appSchedulers.ioScheduler)
            .subscribe(
                { items: List<Item> ->
                    for (item in items) {
                        cacheRepository.update(item)
                    }
                    // Emitted once per list, after every item is cached, so listeners never see a
                    // half-applied batch.
                    updateSubject.onNext(Unit)
                },
                { e -> logException(Log.ERROR, "ItemSyncStatusRepository", e) }
            )
    }

    fun applySyncStatuses(scoreLikeList: List<ScoreLike>) {
        if (FeatureFlags.disableSyncStatusIcons) return
        // Entries are mutated in place, and entries that are not LocalFile are left unchanged.
        scoreLikeList
            .filterIsInstance<LocalFile>()
            .forEach { localFile ->
                localFile.compositeSyncStatus = getSyncStatus(localFile.itemId)
            }
    }

    companion object
}
