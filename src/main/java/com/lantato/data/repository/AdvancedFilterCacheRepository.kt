/*
 * Reads, writes and deletes ObjectBox-stored advanced filter caches and their per-composer group
 * caches. Cache lookups select rows by advancedFilterId and eagerly load either the pages or the
 * composerCaches relation, so those related entities come back already fetched. saveCache stamps
 * updatedAt from TimeRepository's server date before storing and copies the assigned id back onto
 * the same instance. clearFilterCache first loads a filter's caches, then deletes their composer
 * caches by id along with the filter's caches.
 */
package com.lantato.data.repository

import com.lantato.data.db.advancedfilter.AdvancedFilterCache
import com.lantato.data.db.advancedfilter.AdvancedFilterCache_
import com.lantato.data.db.advancedfilter.AdvancedFilterGroupByComposerCache
import com.lantato.data.db.advancedfilter.AdvancedFilterGroupByComposerCache_
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import javax.inject.Inject

class AdvancedFilterCacheRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val timeRepository: TimeRepository
) {

    /**
     * Eager loading resolves the pages relation during find() instead of on first access.
     */
    fun findCachesOrderedByPages(filterId: Long): List<AdvancedFilterCache> {
        val box = boxStore.boxFor<AdvancedFilterCache>()
        return box
            .query {
                equal(AdvancedFilterCache_.advancedFilterId, filterId)
                eager(AdvancedFilterCache_.pages)
            }.find()
    }

    fun findCachesOrderedByComposerCaches(filterId: Long): List<AdvancedFilterCache> {
        val box = boxStore.boxFor<AdvancedFilterCache>()
        return box
            .query {
                equal(AdvancedFilterCache_.advancedFilterId, filterId)
                eager(AdvancedFilterCache_.composerCaches)
            }.find()
    }

    /**
     * ObjectBox put inserts when the id is 0 and updates otherwise, returning the stored id in
     * both cases.
     */
    fun saveCache(cache: AdvancedFilterCache): AdvancedFilterCache {
        cache.updatedAt = timeRepository.getServerDate()
        val box = boxStore.boxFor<AdvancedFilterCache>()
        val id = box.put(cache)
        return cache.apply {
            this.id = id
        }
    }

    /**
     * Returns how many caches were deleted, which is 0 when none match filterId.
     */
    fun removeCachesByFilter(filterId: Long): Long {
        val box = boxStore.boxFor<AdvancedFilterCache>()
        return box
            .query {
                equal(AdvancedFilterCache_.advancedFilterId, filterId)
            }
            .remove()
    }

    fun clearFilterCache(filterId: Long) {
        val caches = findCachesOrderedByPages(filterId)
        caches.forEach { cache ->
            removeComposerCaches(cache.composerCaches.map { it.id })
            removeCachesByFilter(filterId)
        }
    }

    /**
     * The ids become a LongArray for an `in` condition, and the return value is the number of
     * deleted rows.
     */
    fun removeComposerCaches(caches: List<Long>): Long {
        val box = boxStore.boxFor<AdvancedFilterGroupByComposerCache>()
        return box
            .query {
                `in`(AdvancedFilterGroupByComposerCache_.id, caches.toLongArray())
            }
            .remove()
    }

    fun findComposerCaches(filterId: Long): List<AdvancedFilterGroupByComposerCache> {
        val box = boxStore.boxFor<AdvancedFilterGroupByComposerCache>()
        return box
            .query {
                equal(AdvancedFilterGroupByComposerCache_.id, filterId)
                eager(AdvancedFilterGroupByComposerCache_.pages)
            }.find()
    }
}
