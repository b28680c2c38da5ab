/*
 * Keeps a history of visited pages and persons in ObjectBox, stamped with server time. save sets
 * updatedAt, and search and removeRange both order by that field newest first, so the history is
 * listed and trimmed by recency.
 */
package com.lantato.data.repository

import com.lantato.core.ext.common.stripDiacritics
import com.lantato.data.db.LastVisited
import com.lantato.data.db.LastVisited_
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import javax.inject.Inject

class LastVisitedRepository @Inject constructor(
    private val boxStore: BoxStore,
    private val timeRepository: TimeRepository,
) {
    fun clearAll() {
        boxStore.boxFor(LastVisited::class.java).removeAll()
    }

    fun findByPageId(pageId: Long): LastVisited? {
        val builder = boxStore.boxFor(LastVisited::class.java).query()
        builder.equal(LastVisited_.pageId, pageId)
        return builder.build().findFirst()
    }

    fun findByPersonId(personId: Long): LastVisited? {
        val builder = boxStore.boxFor(LastVisited::class.java).query()
        builder.equal(LastVisited_.personId, personId)
        return builder.build().findFirst()
    }

    /**
     * Page and person relations are loaded eagerly for the returned entries. A blank query skips
     * the text match, and one id set is excluded from both pageId and personId.
     */
    fun search(query: String, limit: Long, excludedPageAndPersonIds: Set<Long>): List<LastVisited> {
        val builder = boxStore.boxFor(LastVisited::class.java).query()
        builder.eager(LastVisited_.pageRelation)
        builder.eager(LastVisited_.personRelation)
        if (query.isNotBlank()) {
            builder.contains(LastVisited_.searchField, query.stripDiacritics(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }
        if (excludedPageAndPersonIds.isNotEmpty()) {
            val idsArray = excludedPageAndPersonIds.toLongArray()
            builder.notIn(LastVisited_.pageId, idsArray)
            builder.notIn(LastVisited_.personId, idsArray)
        }
        // Sorting newest first makes find(0, limit) return the limit most recent matches.
        builder.orderDesc(LastVisited_.updatedAt)
        return builder.build().find(0L, limit)
    }

    /**
     * Removes entries by their position in recency order: offset 50 with limit 10 deletes the 51st
     * to 60th most recent entries.
     */
    fun removeRange(offset: Long, limit: Long) {
        boxStore.boxFor(LastVisited::class.java).removeByIds(
            boxStore.boxFor(LastVisited::class.java).query().also {
                it.orderDesc(LastVisited_.updatedAt)
            }.build().findIds(offset, limit).toList()
        )
    }

    fun save(lastVisited: LastVisited): LastVisited {
        lastVisited.updatedAt = timeRepository.getServerDate()
        lastVisited.invalidate()
        // put returns the stored id, which is written back so that a new entry carries its
        // assigned id.
        lastVisited.id = boxStore.boxFor(LastVisited::class.java).put(lastVisited)
        return lastVisited
    }
}
