/*
 * Connects the favorite composers screen to FavoriteTabPublisher. On first view attach it
 * subscribes to the composers channel and pushes each emitted list to the view. User actions go
 * out as messages on the publisher's other channels. The single collecting job is cancelled on
 * destroy.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import com.lantato.app.domain.favorites.FavoriteTabPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.lantato.favorites.all.container.FavoritesTab
import com.lantato.data.db.FavoriteComposer
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class FavoriteComposersPresenter @Inject constructor(
    private val favoriteTabPublisher: FavoriteTabPublisher,
) : BasePresenter<FavoriteComposersView>() {

    private var job: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        observeComposers()
    }

    override fun onDestroy() {
        super.onDestroy()

        job?.cancel()
    }

    fun onDeleteAllClick() {
        // trySend does not suspend, and its result is ignored here, so a send the channel cannot
        // take right away is dropped.
        favoriteTabPublisher.deleteAllChannel.trySend(FavoritesTab.COMPOSERS)
    }

    fun onBrowseClick() {
        favoriteTabPublisher.browseChannel.trySend(Unit)
    }

    fun onComposerClick(favoriteComposer: FavoriteComposer) {
        // A favorite whose person link is empty sends nothing. Otherwise only the composer's id
        // goes out, while a swipe sends the whole favorite.
        favoriteComposer.person.target?.let { composer -> favoriteTabPublisher.composerIdChannel.trySend(composer.id) }
    }

    fun onComposerSwiped(favoriteComposer: FavoriteComposer) {
        favoriteTabPublisher.composerChannel.trySend(favoriteComposer)
    }

    private fun observeComposers() {
        // Cancelling first keeps at most one subscription alive if this is called again.
        job?.cancel()
        job = launch {
            // openSubscription gives this presenter its own receive channel. consumeAsFlow cancels
            // that channel when collection ends, so cancelling the job also unsubscribes.
            favoriteTabPublisher.composersChannel
                .openSubscription().consumeAsFlow()
                .collect { viewState.setItems(it) }
        }
    }
}
