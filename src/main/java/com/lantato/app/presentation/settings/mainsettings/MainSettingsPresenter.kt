/*
 * Backs the main settings screen by writing settings, sync-mode and appearance changes to storage
 * and then calling refreshViewState. That method re-reads every value from storage and pushes it
 * to the view, so the view always shows stored state rather than the caller's arguments. The state
 * is filled on first attach and again on every auth action. Cache, sign-out and country work runs
 * in launched coroutines, mostly framed by setLoading(true) and setLoading(false).
 */
package com.lantato.app.presentation.settings.mainsettings

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.lantato.app.R
import com.lantato.app.domain.AuthInteractor
import com.lantato.app.domain.CachedFilesInteractor
import com.lantato.app.domain.IpGeoLocationInteractor
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.UserProfileInteractor
import com.lantato.app.domain.download.DownloadPriority
import com.lantato.app.domain.download.DownloadServiceInteractor
import com.lantato.app.domain.publishers.UserAuthPublisher
import com.lantato.app.domain.sync.SyncModeInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.SyncMode
import com.lantato.data.entity.Appearance
import com.lantato.data.repository.AppearanceRepository
import com.lantato.data.repository.SettingsRepository
import com.lantato.data.repository.subscription.SubscriptionRepository
import com.lantato.data.system.AppSchedulers

import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

import moxy.InjectViewState

@InjectViewState
class MainSettingsPresenter @Inject constructor(
	@ActivityContext private val context: Context,
	private val userProfileInteractor: UserProfileInteractor,
	private val settingsRepository: SettingsRepository,
	private val syncModeInteractor: SyncModeInteractor,
	private val cachedFilesInteractor: CachedFilesInteractor,
	private val appSchedulers: AppSchedulers,
	private val authInteractor: AuthInteractor,
	private val authPublisher: UserAuthPublisher,
	private val localFileInteractor: LocalFileInteractor,
	private val downloadServiceInteractor: DownloadServiceInteractor,
	private val ipGeoLocationInteractor: IpGeoLocationInteractor,
	private val appearanceRepository: AppearanceRepository,
	private val subscriptionRepository: SubscriptionRepository
) : BasePresenter<MainSettingsView>() {

	/**
	 * Queues every file from getAllLocalFiles in a single enqueueAll call at LOW priority.
	 */
	fun downloadLocalFiles() {
		downloadServiceInteractor.enqueueAll(
			localFileInteractor.getAllLocalFiles(), 
			DownloadPriority.LOW
		)
	}

	/**
	 * The subscription check comes first, so with no active subscription the local file list is
	 * never read.
	 */
	fun hasSubscribedLocalFiles(): Boolean = subscriptionRepository.hasActiveSubscription() && localFileInteractor.getAllLocalFiles().isNotEmpty()

	/**
	 * setAppearance refreshes only when the appearance actually changes, so the final
	 * refreshViewState makes sure the view also shows the other reset values. The result of
	 * updateSyncMode is ignored here.
	 */
	fun resetSettings() {
		syncModeInteractor.updateSyncMode(SyncMode.default)
		settingsRepository.isSyncDisabledOnMeteredNetwork = false
		settingsRepository.isSyncFileDownloadAutomatically = false
		setAppearance(Appearance.DEFAULT)
		settingsRepository.showInAppNotificationOthers = true
		settingsRepository.showInAppNotificationAfterJumps = true
		settingsRepository.showInAppNotificationNextTrack = true
		settingsRepository.showInAppNotificationScoreChange = true
		refreshViewState()
	}

	fun setAppearance(appearance: Appearance) {
		// Passing the current appearance does nothing: there is no write, no night-mode change and
		// no refresh.
		if (appearance != appearanceRepository.appearance) {
			appearanceRepository.appearance = appearance
			// Applies the mode through AppCompatDelegate for the whole app, which can recreate
			// running activities.
			AppCompatDelegate.setDefaultNightMode(appearance.mode)
			refreshViewState()
		}
	}

	fun setAutoSyncEnabled(isSyncEnabledOnMeteredNetwork: Boolean) {
		settingsRepository.isSyncDisabledOnMeteredNetwork = isSyncEnabledOnMeteredNetwork
		refreshViewState()
	}

	fun setWifiOnly(wifiOnly: Boolean) {
		settingsRepository.isSyncFileDownloadAutomatically = wifiOnly
		refreshViewState()
	}

	fun setSyncMode(syncMode: SyncMode) {
		// The view is refreshed only when updateSyncMode reports success. Otherwise the view keeps
		// its previous state.
		val wasSuccess = syncModeInteractor.updateSyncMode(syncMode)
		if (wasSuccess) {
			refreshViewState()
		}
	}

	/**
	 * setSyncAllowed follows the subscription, and the delete options appear only for registered
	 * users.
	 */
	fun refreshViewState() {
		viewState.setSyncAllowed(subscriptionRepository.hasActiveSubscription())
		viewState.setSyncMode(settingsRepository.syncMode)
		viewState.setDisabledOnCellular(settingsRepository.isSyncDisabledOnMeteredNetwork)
		viewState.setSyncFileDownloadAutomatically(settingsRepository.isSyncFileDownloadAutomatically)
		viewState.setAppearance(appearanceRepository.appearance)
		viewState.setDeleteOptionsVisible(userProfileInteractor.isRegistered)
	}

	override fun onFirstViewAttach() {
		refreshViewState()
		// Each emission of authActions triggers a full refresh, so the subscription and
		// registration flags keep up with login state.
		subscribeObservable(
			authPublisher.authActions
		) { refreshViewState() }
	}

	fun calculateCacheSize(): Job = launch {
		viewState.setLoading(true)
		// setLoading(false) runs only if reconcileLocalFiles returns normally.
		cachedFilesInteractor.reconcileLocalFiles()
		viewState.setLoading(false)
	}

	fun clearCache(): Job = launch {
		viewState.setLoading(true)
		cachedFilesInteractor.clearCache()
		viewState.setLoading(false)
	}

	// Cached files are removed before the session is closed
	fun signOut(): Job = launch {
		viewState.setLoading(true)
		cachedFilesInteractor.clearCache()
		// await suspends until the Rx logout call finishes, so loading is cleared only after
		// logout.
		authInteractor.logout().await()
		viewState.setLoading(false)
	}

	fun updateCountry(): Job = launch {
		val response = ipGeoLocationInteractor.fetchIpGeoInfo()
		// Shows the fetched country code inside the country_updated_message string. This request
		// shows no loading state.
		val textToShow = context.getString(R.string.country_updated_message, response?.countryCode)
		viewState.showText(textToShow)
	}

}
