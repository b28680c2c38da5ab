/*
 * Assembles a DownloadPipelineInteractor from twelve providers, the widest dependency set in the
 * download package. They cover the download and upload interactors, conversion, local files, set
 * lists, in-app notifications, the DownloadQueue, the progress publisher, resources, page
 * previews, database validation and sync. get pulls one object from each provider and passes them
 * to newInstance, which calls the constructor; nothing is resolved when the factory itself is
 * built. DownloadQueueInteractor depends on this pipeline, so in the dependency graph the pipeline
 * sits below the queue interactor and above the download and upload interactors.
 */
package com.lantato.app.domain.download;

import com.lantato.app.domain.ConvertInteractor;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.PagesPreviewsRepository;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPipelineInteractor_Factory implements Factory<DownloadPipelineInteractor> {
  private final Provider<DownloadFilesInteractor> downloadFilesInteractorProvider;

  private final Provider<UploadFilesInteractor> uploadFilesInteractorProvider;

  private final Provider<ConvertInteractor> convertInteractorProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<SetListRepository> setListRepositoryProvider;

  private final Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider;

  /**
   * DownloadQueueInteractor_Factory and DownloadServiceInteractor_Factory also ask for a
   * DownloadQueue. DownloadQueue_Factory creates a new queue on every get, so these consumers see
   * one shared queue only if DownloadQueue is bound elsewhere as shared.
   */
  private final Provider<DownloadQueue> downloadQueueProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<ResourceInteractor> resourceInteractorProvider;

  private final Provider<PagesPreviewsRepository> pagesPreviewsRepositoryProvider;

  private final Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  /**
   * Stores the twelve providers. Their order here matches the field order and the constructor
   * argument order below.
   */
  public DownloadPipelineInteractor_Factory(
      Provider<DownloadFilesInteractor> downloadFilesInteractorProvider,
      Provider<UploadFilesInteractor> uploadFilesInteractorProvider,
      Provider<ConvertInteractor> convertInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider,
      Provider<DownloadQueue> downloadQueueProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<PagesPreviewsRepository> pagesPreviewsRepositoryProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    this.downloadFilesInteractorProvider = downloadFilesInteractorProvider;
    this.uploadFilesInteractorProvider = uploadFilesInteractorProvider;
    this.convertInteractorProvider = convertInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.inAppNotificationPublisherProvider = inAppNotificationPublisherProvider;
    this.downloadQueueProvider = downloadQueueProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.pagesPreviewsRepositoryProvider = pagesPreviewsRepositoryProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
  }

  @Override
  public DownloadPipelineInteractor get() {
    // Each call yields a new pipeline and asks all twelve providers, left to right. Asking for the
    // download and upload interactors may in turn build them with their own six and nine
    // dependencies. If any provider throws, the later ones are skipped and no pipeline is built.
    return newInstance(downloadFilesInteractorProvider.get(), uploadFilesInteractorProvider.get(), convertInteractorProvider.get(), localFileRepositoryProvider.get(), setListRepositoryProvider.get(), inAppNotificationPublisherProvider.get(), downloadQueueProvider.get(), downloadProgressPublisherProvider.get(), resourceInteractorProvider.get(), pagesPreviewsRepositoryProvider.get(), databaseValidationInteractorProvider.get(), syncInteractorProvider.get());
  }

  /**
   * All parameter types are distinct, so a call with arguments out of order does not compile.
   */
  public static DownloadPipelineInteractor newInstance(
      DownloadFilesInteractor downloadFilesInteractor,
      UploadFilesInteractor uploadFilesInteractor, ConvertInteractor convertInteractor,
      LocalFileRepository localFileRepository, SetListRepository setListRepository,
      InAppNotificationPublisher inAppNotificationPublisher, DownloadQueue downloadQueue,
      DownloadProgressPublisher downloadProgressPublisher, ResourceInteractor resourceInteractor,
      PagesPreviewsRepository pagesPreviewsRepository,
      DatabaseValidationInteractor databaseValidationInteractor, SyncInteractor syncInteractor) {
    return new DownloadPipelineInteractor(downloadFilesInteractor, uploadFilesInteractor, convertInteractor, localFileRepository, setListRepository, inAppNotificationPublisher, downloadQueue, downloadProgressPublisher, resourceInteractor, pagesPreviewsRepository, databaseValidationInteractor, syncInteractor);
  }
}
