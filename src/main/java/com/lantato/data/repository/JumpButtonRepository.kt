/*
 * Stores and queries jump buttons through the shared sync repository base, adding filters by page.
 * Both the one-shot lookup and the observed stream call createJumpButtonQuery, which first applies
 * the base filters for file item, share, users and deletion and then narrows the result by page.
 * The property overrides tell the base which generated JumpButton_ property fills each role, such
 * as the local-only flag backed by isSyncForbidden.
 */
package com.lantato.data.repository

import com.lantato.data.db.JumpButton
import com.lantato.data.db.JumpButton_
import com.lantato.data.repository.utils.SyncItemRepository
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.kotlin.flow
import io.objectbox.query.Query
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class JumpButtonRepository @Inject constructor(
    boxStore: BoxStore,
    timeRepository: TimeRepository,
    userRepository: UserRepository
) : SyncItemRepository<JumpButton>(boxStore, JumpButton::class, timeRepository, userRepository) {
    /**
     * Runs the query once and returns the current matches; isDeleted defaults to false rather than
     * null, so the base deletion filter receives false unless a caller passes another value.
     */
    fun findByFileItemIdWithDefaults(
        fileItemId: String,
        shareId: Long? = null,
        userIds: Array<String>? = null,
        excludeUserIds: Array<String>? = null,
        isDeleted: Boolean? = false,
        sourcePageOrTargetPage: Int? = null,
        sourcePageOrTargetPages: IntArray? = null
    ): List<JumpButton> {
        return createJumpButtonQuery(
            fileItemId,
            shareId,
            userIds,
            excludeUserIds,
            isDeleted,
            sourcePageOrTargetPage,
            sourcePageOrTargetPages
        ).find()
    }

    /**
     * Uses the same query as findByFileItemIdWithDefaults, so a list and its observed stream always
     * apply the same filters.
     */
    fun observeByFileItemIdWithDefaults(
        fileItemId: String,
        shareId: Long? = null,
        userIds: Array<String>? = null,
        excludeUserIds: Array<String>? = null,
        isDeleted: Boolean? = false,
        sourcePageOrTargetPage: Int? = null,
        sourcePageOrTargetPages: IntArray? = null
    ): Flow<List<JumpButton>> {
        // flow() emits the current result list and then a fresh list each time the box changes,
        // for as long as the collector runs.
        return createJumpButtonQuery(
            fileItemId,
            shareId,
            userIds,
            excludeUserIds,
            isDeleted,
            sourcePageOrTargetPage,
            sourcePageOrTargetPages
        )
            .flow()
    }

    private fun createJumpButtonQuery(
        fileItemId: String,
        shareId: Long?,
        userIds: Array<String>?,
        excludeUserIds: Array<String>?,
        isDeleted: Boolean?,
        sourcePageOrTargetPage: Int?,
        sourcePageOrTargetPages: IntArray?
    ): Query<JumpButton> {
        val builder = box.query()
        builder.applyFilters(fileItemId, shareId, userIds, excludeUserIds, isDeleted)
        // or() joins the two page conditions, so one page matches buttons that either start or
        // land on it: page 3 finds both a 3→7 button and a 1→3 button.
        if (sourcePageOrTargetPage != null) {
            builder.equal(JumpButton_.sourcePage, sourcePageOrTargetPage.toLong())
            builder.or()
            builder.equal(JumpButton_.targetPage, sourcePageOrTargetPage.toLong())
        }
        // With no or() between them, these two conditions are joined by AND, so sourcePage and
        // targetPage must both be among the given pages.
        if (sourcePageOrTargetPages != null) {
            builder.`in`(JumpButton_.sourcePage, sourcePageOrTargetPages)
            builder.`in`(JumpButton_.targetPage, sourcePageOrTargetPages)
        }
        return builder.build()
    }

    /**
     * Each override below maps a role that the base class queries on to this entity's generated
     * property.
     */
    override val idProperty: Property<JumpButton> get() {
        return JumpButton_.id
    }

    override val itemIdProperty: Property<JumpButton> get() {
        return JumpButton_.itemId
    }

    override val userIdProperty: Property<JumpButton> get() {
        return JumpButton_.userId
    }

    override val deletedProperty: Property<JumpButton> get() {
        return JumpButton_.isEntityDeleted
    }

    override val fileItemIdProperty: Property<JumpButton> get() {
        return JumpButton_.fileItemId
    }

    override val syncedProperty: Property<JumpButton> get() {
        return JumpButton_.isSynchronized
    }

    override val localProperty: Property<JumpButton> get() {
        return JumpButton_.isSyncForbidden
    }

    override val shareIdProperty: Property<JumpButton> get() {
        return JumpButton_.shareId
    }
}
