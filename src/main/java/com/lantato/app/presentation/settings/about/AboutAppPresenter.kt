/*
 * Supplies the About screen's data to AboutAppView through Moxy's viewState. When the first view
 * attaches, it starts a coroutine that loads the navigation cache revision. It then pushes the
 * selected server, the debug subscription flag, the simulated China location flag, the
 * ignore-sync-issues flag and the anonymous-user label. loadItemsCount is triggered from the
 * view's refresh button. It collects counts in a coroutine and sends the formatted text back as a
 * report.
 */
package com.lantato.app.presentation.settings.about

import com.lantato.app.domain.AppConfigInteractor
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.CachedFilesInteractor
import com.lantato.app.domain.CurrentServerInteractor
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.ItemsCountInteractor
import com.lantato.app.domain.cache.ApiNavCacheInteractor
import com.lantato.app.domain.subscription.SubscriptionInteractor
import com.lantato.app.domain.sync.SyncServiceInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.repository.AllItemRepository
import com.lantato.data.repository.FolderAttributesRepository
import com.lantato.data.repository.LocalFileRepository
import com.lantato.data.repository.SyncRepository
import com.lantato.data.repository.UserRepository
import com.lantato.data.ws.WebSocketConnection

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class AboutAppPresenter @Inject constructor(
    private val apiNavCacheInteractor: ApiNavCacheInteractor,
    private val currentServerInteractor: CurrentServerInteractor,
    private val authInteractor: AuthInteractor,
    private val syncServiceInteractor: SyncServiceInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val ipGeoLocationInteractor: IpGeoLocationInteractor,
    private val cachedFilesInteractor: CachedFilesInteractor,
    private val webSocketConnection: WebSocketConnection,
    private val itemsCountInteractor: ItemsCountInteractor,
    private val allItemRepository: AllItemRepository,
    private val syncRepository: SyncRepository,
    private val folderAttributesRepository: FolderAttributesRepository,
    private val userRepository: UserRepository,
    private val localFileRepository: LocalFileRepository,
    private val appConfigInteractor: AppConfigInteractor
) : BasePresenter<AboutAppView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The revision is loaded in a coroutine, so the synchronous viewState calls below do not
        // wait for it.
        launch {
            val dbRevision = apiNavCacheInteractor.loadNavRevision()

            viewState.showDbRevision(dbRevision)
        }

        // The server and the three switch states are read directly, with no coroutine, and sent in
        // this order.
        viewState.setCurrentServer(currentServerInteractor.getSelectedServer())
        viewState.setDebugSubscriptionEnabled(subscriptionInteractor.isDebugSubscriptionEnabled())
        viewState.setSimulateChinaLocationEnabled(ipGeoLocationInteractor.simulateChinaLocation)
        viewState.setIgnoreSyncIssuesSwitchChecked(syncRepository.ignoreSyncIssues)

        showAnonymousUser()
    }

    private fun showAnonymousUser() {
        val anonymousKey = userRepository.anonUser?.userId
        // If either the anonymous user or its userId is null, the label reads "Anon: null";
        // otherwise it is the prefix followed by the id's toString.
        viewState.setAnonButtonText("Anon: ${anonymousKey?.toString() ?: "null"}")
    }

    /**
     * Returns the Job from launch. Loading is turned on, the counts are collected and formatted,
     * the report is shown, and only then is loading turned off.
     */
    fun loadItemsCount() = launch {
        viewState.setLoading(true)
        val text = itemsCountInteractor.collectCounts().format()
        viewState.showItemCountReport(text)
        viewState.setLoading(false)
    }
}
