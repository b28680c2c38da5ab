/*
 * Rewrites every stored FavoriteWork, FavoriteComposer, Bookmark, LocalFile, LastVisited, SetList,
 * AdvancedFilter and Person object in the ObjectBox store. Each box is read in full, each object
 * is changed in place and invalidate() is called on it, and then the whole list is put back. The
 * boxes are handled one after another with separate put calls, so a failure partway leaves the
 * earlier boxes already rewritten.
 */
package com.lantato.app.domain.migration

import com.lantato.data.db.Bookmark
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteWork
import com.lantato.data.db.LastVisited
import com.lantato.data.db.LocalFile
import com.lantato.data.db.Person
import com.lantato.data.db.SetList
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.stringHash
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import javax.inject.Inject

internal class Migration1To2 @Inject constructor(
    private val boxStore: BoxStore
) : Migration(1, 2) {
    override suspend fun migrate() {
        // onEach returns the same list, so also receives the changed objects, and put overwrites
        // them by their existing ids.
        boxStore.boxFor<FavoriteWork>().all.onEach { item ->
            item.workTitle = item.page.target?.pageName.orEmpty()
            item.composer = item.page.target?.getPersonName().orEmpty()
            item.invalidate()
        }.also {
            boxStore.boxFor<FavoriteWork>().put(it)
        }
        boxStore.boxFor<FavoriteComposer>().all.onEach { item ->
            item.workTitle = ""
            item.composer = item.person.target?.title.orEmpty()
            item.invalidate()
        }.also {
            boxStore.boxFor<FavoriteComposer>().put(it)
        }
        boxStore.boxFor<Bookmark>().all.onEach { item ->
            item.invalidate()
        }.also {
            boxStore.boxFor<Bookmark>().put(it)
        }
        boxStore.boxFor<LocalFile>().all.onEach { item ->
            item.invalidate()
        }.also {
            boxStore.boxFor<LocalFile>().put(it)
        }
        boxStore.boxFor<LastVisited>().all.onEach { item ->
            item.invalidate()
        }.also {
            boxStore.boxFor<LastVisited>().put(it)
        }
        boxStore.boxFor<SetList>().all.onEach { item ->
            item.invalidate()
            // A null dbItemId gives 0L rather than a hash.
            item.itemIdLong = item.dbItemId?.stringHash() ?: 0L
        }.also {
            boxStore.boxFor<SetList>().put(it)
        }
        boxStore.boxFor<AdvancedFilter>().all.onEach { item ->
            item.invalidate()
            // itemId is read without a null check here, so every filter gets a hashed value.
            item.itemIdLong = item.itemId.stringHash()
        }.also {
            boxStore.boxFor<AdvancedFilter>().put(it)
        }
        boxStore.boxFor<Person>().all.onEach { item ->
            item.invalidate()
        }.also {
            boxStore.boxFor<Person>().put(it)
        }
    }
}
