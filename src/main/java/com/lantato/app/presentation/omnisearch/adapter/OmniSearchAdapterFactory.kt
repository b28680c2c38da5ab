/*
 * Builds OmniSearchAdapter instances. Each call takes a label resource and fetches the four
 * dependencies from their Providers at that moment, so whether adapters share these objects
 * depends on how the providers are bound.
 */
package com.lantato.app.presentation.omnisearch.adapter

import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.data.Searchable
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.SettingsRepository
import javax.inject.Inject
import javax.inject.Provider

/**
 * The factory to generate [OmniSearchAdapter] instances and supply their dependencies.
 */
class OmniSearchAdapterFactory @Inject constructor(
    private val downloadProgressPublisherProvider: Provider<DownloadProgressPublisher>,
    private val localFileInteractorProvider: Provider<LocalFileInteractor>,
    private val playbackPublisherProvider: Provider<PlaybackPublisher>,
    private val settingsRepositoryProvider: Provider<SettingsRepository>,
) {

    /**
     * T is chosen per call, so each section can get an adapter typed to its own Searchable
     * subtype.
     */
    fun <T : Searchable> create(showMoreLabelRes: Int) = OmniSearchAdapter<T>(
        downloadProgressPublisher = downloadProgressPublisherProvider.get(),
        localFileInteractor = localFileInteractorProvider.get(),
        playbackPublisher = playbackPublisherProvider.get(),
        settingsRepository = settingsRepositoryProvider.get(),
        showMoreLabelRes = showMoreLabelRes,
    )
}
