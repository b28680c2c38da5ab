/*
 * Each get() gathers six objects, one per stored provider, in a fixed order and hands them through
 * newInstance to the ConvertInteractor constructor, producing a new interactor per request. The
 * constructor only stores the providers, so creating the factory triggers no lookups.
 * UploadFilesInteractor comes from the download package of the domain layer, while the progress
 * publisher and the API client come from the data layer.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.data.api.ConvertLANTATOApi;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.DownloadFilesRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for ConvertInteractor. It takes the ConvertLANTATOApi client directly, alongside settings,
 * import, upload, download and progress dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConvertInteractor_Factory implements Factory<ConvertInteractor> {
  /**
   * The API client is its own binding, so whatever supplies ConvertLANTATOApi to the graph is
   * reached directly from this factory.
   */
  private Provider<ConvertLANTATOApi> convertLantatoApiProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<ImportRepository> importRepositoryProvider;

  /**
   * UploadFilesInteractor is the one interactor among the dependencies. If its provider builds a
   * new one per call, each ConvertInteractor receives its own uploader.
   */
  private Provider<UploadFilesInteractor> uploadFilesInteractorProvider;

  private Provider<DownloadFilesRepository> downloadFilesRepositoryProvider;

  /**
   * Fetched last in get(). An exception from any earlier provider means this one is never asked
   * for that request.
   */
  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  /**
   * Assigns each provider to the field of the same name. None is null-checked, so a null provider
   * surfaces only when get() runs.
   */
  public ConvertInteractor_Factory(Provider<ConvertLANTATOApi> convertLantatoApiProvider,
                                   Provider<SettingsRepository> settingsRepositoryProvider,
                                   Provider<ImportRepository> importRepositoryProvider,
                                   Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
                                   Provider<DownloadFilesRepository> downloadFilesRepositoryProvider,
                                   Provider<DownloadProgressPublisher> downloadProgressPublisherProvider) {
    this.convertLantatoApiProvider = convertLantatoApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.importRepositoryProvider = importRepositoryProvider;
    this.uploadFilesInteractorProvider = uploadFilesInteractorProvider;
    this.downloadFilesRepositoryProvider = downloadFilesRepositoryProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
  }

  /**
   * Static entry point that forwards to the constructor in the same parameter order and returns a
   * new factory each call.
   */
  public static ConvertInteractor_Factory create(Provider<ConvertLANTATOApi> convertLantatoApiProvider,
                                                 Provider<SettingsRepository> settingsRepositoryProvider,
                                                 Provider<ImportRepository> importRepositoryProvider,
                                                 Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
                                                 Provider<DownloadFilesRepository> downloadFilesRepositoryProvider,
                                                 Provider<DownloadProgressPublisher> downloadProgressPublisherProvider) {
    return new ConvertInteractor_Factory(convertLantatoApiProvider, settingsRepositoryProvider, importRepositoryProvider, uploadFilesInteractorProvider, downloadFilesRepositoryProvider, downloadProgressPublisherProvider);
  }

  @Override
  public ConvertInteractor get() {
    // Six lookups run left to right: API client, settings, import, upload, download, progress
    // publisher. An exception from the fourth, the upload interactor, means the download
    // repository and progress publisher providers are never called for that request.
    return newInstance(convertLantatoApiProvider.get(), settingsRepositoryProvider.get(), importRepositoryProvider.get(), uploadFilesInteractorProvider.get(), downloadFilesRepositoryProvider.get(), downloadProgressPublisherProvider.get());
  }

  /** Proxies {@link ConvertInteractor#ConvertInteractor(ConvertLANTATOApi, SettingsRepository, ImportRepository, UploadFilesInteractor, DownloadFilesRepository, DownloadProgressPublisher)}. */
  public static ConvertInteractor newInstance(ConvertLANTATOApi convertLantatoApi,
                                              SettingsRepository settingsRepository,
                                              ImportRepository importRepository,
                                              UploadFilesInteractor uploadFilesInteractor,
                                              DownloadFilesRepository downloadFilesRepository,
                                              DownloadProgressPublisher downloadProgressPublisher) {
    // Calls new with the six arguments in the same order, so each call yields a distinct
    // interactor even when the same objects are passed twice.
    return new ConvertInteractor(convertLantatoApi, settingsRepository, importRepository, uploadFilesInteractor, downloadFilesRepository, downloadProgressPublisher);
  }
}
