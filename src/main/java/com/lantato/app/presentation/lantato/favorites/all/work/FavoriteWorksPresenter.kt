/*
 * Relays the fragment's actions to FavoriteTabPublisher channels and streams lists from its
 * worksChannel to the view through Moxy's viewState. The collection starts once, on the first view
 * attach, and is cancelled in onDestroy.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import com.lantato.app.domain.favorites.FavoriteTabPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.lantato.favorites.all.container.FavoritesTab
import com.lantato.data.db.FavoriteWork
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class FavoriteWorksPresenter @Inject constructor(
    private val favoriteTabPublisher: FavoriteTabPublisher
) : BasePresenter<FavoriteWorksView>() {

    private var job: Job? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeWorks()
    }

    private fun observeWorks() {
        // Cancelling any earlier job first keeps at most one subscription active.
        job?.cancel()
        job = launch {
            // consumeAsFlow cancels the subscription when the job is cancelled, so it does not
            // stay registered on worksChannel.
            favoriteTabPublisher.worksChannel
                .openSubscription().consumeAsFlow()
                .collect {
                    viewState.setItems(it)
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    fun onDeleteAllClick() {
        // trySend does not suspend, so it can be called from click handlers. A value the channel
        // cannot take at once is not delivered.
        favoriteTabPublisher.deleteAllChannel.trySend(FavoritesTab.WORKS)
    }
    
    fun openWorkPage(favoriteWork: FavoriteWork) {
        // A favorite whose page has no target sends nothing. Otherwise only the work's id is
        // published.
        favoriteWork.page.target?.let { work ->
            favoriteTabPublisher.workIdChannel.trySend(work.id)
        }
    }

    fun onBrowseClick() {
        favoriteTabPublisher.browseChannel.trySend(Unit)
    }

    fun deleteWork(item: FavoriteWork) {
        favoriteTabPublisher.workChannel.trySend(item)
    }
}
