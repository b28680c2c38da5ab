/*
 * Supplies DownloadFilesInteractor instances wired with the storage API, the API repository, the
 * download-files and local-file repositories, the current-server repository and the download
 * progress publisher. The same DownloadProgressPublisher type is also injected into the queue,
 * condition-check and pipeline interactors in this package. Whether they all report to one
 * publisher depends on how that provider is bound. get fetches one of each dependency, and
 * newInstance calls the constructor with them in a fixed order.
 */
package com.lantato.app.domain.download;

import com.lantato.data.api.StorageLANTATOApi;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.DownloadFilesRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadFilesInteractor_Factory implements Factory<DownloadFilesInteractor> {
  private final Provider<StorageLANTATOApi> storageLANTATOApiProvider;

  private final Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private final Provider<DownloadFilesRepository> downloadFilesRepositoryProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  /**
   * Stores the six providers as given and calls none of them, so a missing binding only shows up
   * when get runs.
   */
  public DownloadFilesInteractor_Factory(Provider<StorageLANTATOApi> storageLANTATOApiProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<DownloadFilesRepository> downloadFilesRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider) {
    this.storageLANTATOApiProvider = storageLANTATOApiProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.downloadFilesRepositoryProvider = downloadFilesRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
  }

  @Override
  public DownloadFilesInteractor get() {
    // Returns a new DownloadFilesInteractor on every call. The providers are asked left to right,
    // and the first one that throws stops the rest. DownloadPipelineInteractor takes this
    // interactor as its first dependency.
    return newInstance(storageLANTATOApiProvider.get(), lantatoApiRepositoryProvider.get(), downloadFilesRepositoryProvider.get(), localFileRepositoryProvider.get(), currentServerRepositoryProvider.get(), downloadProgressPublisherProvider.get());
  }

  public static DownloadFilesInteractor newInstance(StorageLANTATOApi storageLANTATOApi,
      LantatoApiRepository lantatoApiRepository, DownloadFilesRepository downloadFilesRepository,
      LocalFileRepository localFileRepository, CurrentServerRepository currentServerRepository,
      DownloadProgressPublisher downloadProgressPublisher) {
    return new DownloadFilesInteractor(storageLANTATOApi, lantatoApiRepository, downloadFilesRepository, localFileRepository, currentServerRepository, downloadProgressPublisher);
  }
}
