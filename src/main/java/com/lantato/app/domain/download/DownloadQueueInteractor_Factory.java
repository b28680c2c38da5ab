/*
 * Creates DownloadQueueInteractor instances from the DownloadQueue, the
 * DownloadPipelineInteractor, the presentation-layer DownloadNotificationManager and the
 * local-file repository. get pulls each dependency once, and newInstance passes them to the
 * constructor.
 */
package com.lantato.app.domain.download;

import com.lantato.app.presentation.download.DownloadNotificationManager;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadQueueInteractor_Factory implements Factory<DownloadQueueInteractor> {
  private final Provider<DownloadQueue> downloadQueueProvider;

  private final Provider<DownloadPipelineInteractor> downloadPipelineInteractorProvider;

  private final Provider<DownloadNotificationManager> downloadNotificationManagerProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  public DownloadQueueInteractor_Factory(Provider<DownloadQueue> downloadQueueProvider,
      Provider<DownloadPipelineInteractor> downloadPipelineInteractorProvider,
      Provider<DownloadNotificationManager> downloadNotificationManagerProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider) {
    this.downloadQueueProvider = downloadQueueProvider;
    this.downloadPipelineInteractorProvider = downloadPipelineInteractorProvider;
    this.downloadNotificationManagerProvider = downloadNotificationManagerProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
  }

  @Override
  public DownloadQueueInteractor get() {
    // Obtaining the pipeline here can build its full twelve-dependency graph, which asks for a
    // DownloadQueue of its own. The queue given here and the one inside the pipeline are the same
    // object only if DownloadQueue is bound as shared, because DownloadQueue_Factory returns a new
    // queue on every get. The providers are called left to right, and a failure stops the rest.
    return newInstance(downloadQueueProvider.get(), downloadPipelineInteractorProvider.get(), downloadNotificationManagerProvider.get(), localFileRepositoryProvider.get());
  }

  public static DownloadQueueInteractor newInstance(DownloadQueue downloadQueue,
      DownloadPipelineInteractor downloadPipelineInteractor,
      DownloadNotificationManager downloadNotificationManager,
      LocalFileRepository localFileRepository) {
    return new DownloadQueueInteractor(downloadQueue, downloadPipelineInteractor, downloadNotificationManager, localFileRepository);
  }
}
