/*
 * Manages saved advanced filters and the cached search results built from them. Reads and writes
 * go through the filter repository on the IO dispatcher, and each save or delete is passed to the
 * sync interactor, whose result is returned. The search methods wrap a coroutine in an Rx Single
 * on the IO scheduler. That coroutine reuses a stored cache if it is under seven days old, or
 * rebuilds it by fetching matching ids and loading their pages, grouped by primary person when the
 * filter asks for it.
 */
package com.lantato.app.domain.advancedfilter

import com.lantato.app.domain.LantatoInteractor
import com.lantato.app.domain.sync.SyncInteractor
import com.lantato.data.generateTimestampId
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.AdvancedFilterCache
import com.lantato.data.db.advancedfilter.AdvancedFilterGroupByComposerCache
import com.lantato.data.repository.AdvancedFilterCacheRepository
import com.lantato.data.repository.AdvancedFilterRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class AdvancedFilterInteractor @Inject constructor(
  private val appSchedulers: AppSchedulers,
  private val syncInteractor: SyncInteractor,
  private val lantatoInteractor: LantatoInteractor,
  private val cacheRepository: AdvancedFilterCacheRepository,
  private val advancedFilterRepository: AdvancedFilterRepository
) {

  suspend fun getOrderKey(
    prevOrderKey: String? = null,
    nextOrderKey: String? = null,
    atTheEnd: Boolean = true
  ): String {
    var prevK = prevOrderKey
    var nextK = nextOrderKey
    // When atTheEnd is true, both passed keys are ignored: generateKey gets null as the lower
    // bound and the first non-deleted filter's orderKey as the upper bound, which is null if no
    // filter exists.
    return withContext(Dispatchers.IO) {
      if (atTheEnd) {
        nextK = advancedFilterRepository.findFirstNotDeleted()?.orderKey
        prevK = null
      }
      generateKey(prevK, nextK)
    }
  }

  suspend fun getAllFilters(): List<AdvancedFilter> {
    return withContext(Dispatchers.IO) {
      advancedFilterRepository.findAllNotDeleted()
    }
  }

  suspend fun getFilterById(id: Long): AdvancedFilter {
    return withContext(Dispatchers.IO) {
      // An unknown id gives a new, unsaved filter with a timestamp id and isSynchronized false
      // rather than null; nothing is persisted here.
      advancedFilterRepository.getById(id)
        ?: AdvancedFilter(itemId = generateTimestampId(), isSynchronized = false)
    }
  }

  fun observeFilters(): Flow<List<AdvancedFilter>> {
    return advancedFilterRepository.observeNotDeleted()
  }

  fun openPagesFromGroupBy(id: Long): Single<List<LantatoPage>> {
    return rxSingle<List<LantatoPage>> {
      // Reads index 0, so at least one composer cache must exist for this id, and only that first
      // one is used.
      cacheRepository.findComposerCaches(id)[0]
        .pages
        .toMutableList()
    }.subscribeOn(appSchedulers.io)
  }

  suspend fun removeFilter(filter: AdvancedFilter): AdvancedFilter {
    return withContext(Dispatchers.IO) {
      // Caches are removed before the soft delete so no stored results stay attached to the
      // deleted filter.
      cacheRepository.removeCachesByFilter(filter.id)
      val item = advancedFilterRepository.softDelete(filter)
      syncInteractor.syncItemIfNeeded(item)
    }
  }

  suspend fun saveFilter(
    filter: AdvancedFilter,
    resetCache: Boolean = true
  ): AdvancedFilter {
    return withContext(Dispatchers.IO) {
      // With resetCache false, existing cached results stay in use until they pass the seven-day
      // age check in buildCache.
      if (resetCache) {
        cacheRepository.removeCachesByFilter(filter.id)
      }
      val item = advancedFilterRepository.update(filter)
      syncInteractor.syncItemIfNeeded(item)
    }
  }

  fun searchPages(filterId: Long): Single<List<LantatoPage>> {
    return rxSingle<List<LantatoPage>> {
      // The filter must exist; otherwise the !! throws and the Single fails.
      val filter = advancedFilterRepository.getById(filterId)!!
      val cache = buildCache(filter)
      cache.pages.toMutableList()
    }.subscribeOn(appSchedulers.io)
  }

  fun searchPeople(filterId: Long): Single<List<AdvancedFilterGroupByComposerCache>> {
    return rxSingle<List<AdvancedFilterGroupByComposerCache>> {
      val filter = advancedFilterRepository.getById(filterId)!!
      val cache = buildCache(filter)
      cache.composerCaches.toMutableList()
    }.subscribeOn(appSchedulers.io)
  }

  private suspend fun buildCache(filter: AdvancedFilter): AdvancedFilterCache {
    return withContext(Dispatchers.IO) {
      val caches = if (filter.groupByComposer) {
        cacheRepository.findCachesOrderedByComposerCaches(filter.id)
      } else {
        cacheRepository.findCachesOrderedByPages(filter.id)
      }
      // Only the first cache in the repository's ordering is checked for freshness.
      val mainCache = caches.getOrElse(0) { AdvancedFilterCache() }
      // For example, a cache updated six days ago is returned as is, while one updated eight days
      // ago falls through to a full rebuild.
      if (System.currentTimeMillis() - mainCache.updatedAt.time <= CACHE_TTL_MILLIS) {
        return@withContext mainCache
      }

      // Old caches are dropped before rebuilding, so only the new cache is stored for this filter.
      cacheRepository.removeCachesByFilter(filter.id)

      val ids = advancedFilterRepository.fetchItemIds(filter)
      val pages = lantatoInteractor.getPagesByIds(ids).await()

      val filterCache = AdvancedFilterCache()
            .also { it.advancedFilter.target = filter }
      if (filter.groupByComposer) {
        // In the grouped branch the cache is saved before its composer caches are attached, then
        // saved again below once they are added.
        cacheRepository.saveCache(filterCache)
        // Group pages by their composer, skipping pages without one
        val composerCaches = pages.groupBy { it.findPrimaryPerson() }
          .filterKeys { it != null }
          .map {
            // Each distinct primary person gets one group holding all of their pages in fetch
            // order; for example, pages A and B by P plus page C with none give a single group P
            // with A and B.
            AdvancedFilterGroupByComposerCache()
                .also { composerCache ->
                  composerCache.composer.target = it.key
                  composerCache.pages.addAll(it.value)
                }
          }
        filterCache.composerCaches.addAll(composerCaches)
      } else {
        filterCache.pages.addAll(pages)
      }
      cacheRepository.saveCache(filterCache)

      return@withContext filterCache
    }
  }

  companion object {
    /**
     * Seven days equals 604,800,000 milliseconds.
     */
    private val CACHE_TTL_MILLIS = TimeUnit.DAYS.toMillis(7L)
  }
}
