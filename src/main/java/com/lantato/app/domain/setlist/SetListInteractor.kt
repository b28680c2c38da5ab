/*
 * Links set-list storage to syncing. The suspend methods write through SetListRepository on the IO
 * dispatcher, then pass the stored set lists to SyncInteractor and return what it hands back. The
 * reactive getters wrap repository streams and deliver results on the main thread. The two item-id
 * lookups instead convert a coroutine Flow into an Observable that is subscribed on io.
 */
package com.lantato.app.domain.setlist

import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.ItemType
import com.lantato.data.ScoreLike
import com.lantato.data.db.SetList
import com.lantato.data.repository.SetListRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.asObservable

class SetListInteractor @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val syncInteractor: SyncInteractor,
    private val setListRepository: SetListRepository
) {
    /**
     * Set-list ids that no longer resolve to a set list are skipped by the ?.let. Each set list
     * that is found gets its own update-and-sync call, so three ids mean up to three sequential
     * round trips.
     */
    suspend fun addScoreToSetLists(score: ScoreLike) = withContext(Dispatchers.IO) {
        val setListIds = setListRepository.getAddToIdsForType(score.localFile.itemType)
        setListIds.forEach { id ->
            setListRepository.getById(id)?.let {
                it.addItem(score)
                syncSetList(it)
            }
        }
    }

    suspend fun createSetList(
        name: String,
        type: ItemType,
        scoreItems: List<ScoreLike>,
        setLists: List<SetList>
    ): SetList = withContext(Dispatchers.IO) {
        val newList = setListRepository.createSetList(name, type)

        newList.addItems(scoreItems)
        newList.addSetLists(setLists)

        // Items and nested set lists are added before syncing, so the persisted and synced copy
        // includes them. The caller gets the synced instance, not newList.
        return@withContext syncSetList(newList)
    }

    suspend fun syncRelatedSetLists(setList: SetList): List<SetList> = withContext(Dispatchers.IO) {
        // The given set list is deleted first. Only the related set lists that the repository
        // reports back are synced and returned.
        val relevantSetLists = setListRepository.deleteSetList(setList)
        syncInteractor.syncItemsIfNeeded(relevantSetLists)
    }

    suspend fun syncSetListsByIds(ids: LongArray): List<SetList> = withContext(Dispatchers.IO) {
        val setLists = setListRepository.getByIdArray(ids)
        syncInteractor.syncItemsIfNeeded(setListRepository.deleteSetLists(setLists))
    }

    fun getSetList(id: Long) = setListRepository.getById(id)

    fun getSetListByItemId(itemId: String) = setListRepository.findByItemId(itemId)

    /**
     * This is a one-shot query, unlike the observe methods. It runs on io and its result is
     * delivered on the main thread.
     */
    fun getSetListsByType(type: ItemType): Single<List<SetList>> = Single.fromCallable {
        setListRepository.findSetListsByType(type)
    }
        .subscribeOn(appSchedulers.io)
        .observeOn(appSchedulers.mainThread)

    fun observeSetLists(type: ItemType? = null, excludedIds: LongArray = LongArray(0)) =
        setListRepository.observeSetLists(type, excludedIds)
            .observeOn(appSchedulers.mainThread)

    fun observeSetList(id: Long) = setListRepository.observeSetListById(id)
        .observeOn(appSchedulers.mainThread)

    fun observeSetListIdsFor(ids: LongArray, score: ScoreLike) =
        setListRepository.observeSetListIdsWithoutScore(ids, score)
            .observeOn(appSchedulers.mainThread)

    /**
     * There is no main-thread hop here, so subscribers must switch threads themselves before doing
     * UI work.
     */
    fun observeSetListForItem(itemId: String) = setListRepository.observeByItemId(itemId)
        .asObservable()
        .subscribeOn(appSchedulers.io)

    fun observeSetListsByIds(ids: LongArray) = setListRepository.observeSetListsByIds(ids)
        .observeOn(appSchedulers.mainThread)

    fun observeSetListsForItems(itemIds: List<String>) = setListRepository.observeByItemIds(itemIds.toTypedArray())
        .asObservable()
        .subscribeOn(appSchedulers.io)

    suspend fun syncSetList(setList: SetList): SetList = withContext(Dispatchers.IO) {
        // The set list is updated before the sync check, so syncing sees the stored state.
        return@withContext syncInteractor.syncItemIfNeeded(setListRepository.update(setList))
    }

    suspend fun syncSetLists(setLists: List<SetList>): List<SetList> = withContext(Dispatchers.IO) {
        syncInteractor.syncItemsIfNeeded(setListRepository.updateAll(setLists))
    }
}
