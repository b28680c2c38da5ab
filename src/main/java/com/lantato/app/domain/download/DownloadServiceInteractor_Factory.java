/*
 * Builds DownloadServiceInteractor instances from an Android Context, the local-file repository
 * and the DownloadQueue. get asks each provider once, and newInstance forwards the values to the
 * constructor.
 */
package com.lantato.app.domain.download;

import android.content.Context;

import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadServiceInteractor_Factory implements Factory<DownloadServiceInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<DownloadQueue> downloadQueueProvider;

  public DownloadServiceInteractor_Factory(Provider<Context> contextProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<DownloadQueue> downloadQueueProvider) {
    this.contextProvider = contextProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.downloadQueueProvider = downloadQueueProvider;
  }

  @Override
  public DownloadServiceInteractor get() {
    // Returns a new service interactor per call. The Context is asked first, then the repository,
    // then the queue; an exception from any of them leaves the later providers unasked and builds
    // no interactor.
    return newInstance(contextProvider.get(), localFileRepositoryProvider.get(), downloadQueueProvider.get());
  }

  public static DownloadServiceInteractor newInstance(Context context,
      LocalFileRepository localFileRepository, DownloadQueue downloadQueue) {
    return new DownloadServiceInteractor(context, localFileRepository, downloadQueue);
  }
}
