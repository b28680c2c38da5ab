package com.lantato.app.domain.favorites

import com.lantato.app.presentation.lantato.favorites.all.container.FavoritesTab
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.db.FavoriteWork
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Singleton so all injection points share these channels; separate instances would miss each
 * other's events.
 */
@Singleton
class FavoriteTabPublisher @Inject constructor() {

    // composer channels
    val composerIdChannel = BroadcastChannel<Long>(Channel.BUFFERED) // publisher for composer id
    /**
     * Conflated and seeded with an empty list, so a new subscriber at once gets the latest list.
     */
    val composersChannel = ConflatedBroadcastChannel<List<FavoriteComposer>>(listOf()) // publisher for the favorite composer list
    val composerChannel = BroadcastChannel<FavoriteComposer>(Channel.BUFFERED)

    // work channels
    val workIdChannel = BroadcastChannel<Long>(Channel.BUFFERED) // publisher for work id
    val worksChannel = ConflatedBroadcastChannel<List<FavoriteWork>>(listOf()) // publisher for the favorite work list
    val workChannel = BroadcastChannel<FavoriteWork>(Channel.BUFFERED)

    val browseChannel = BroadcastChannel<Unit>(Channel.BUFFERED)
    val deleteAllChannel = BroadcastChannel<FavoritesTab>(Channel.BUFFERED)

}
