/*
 * Builds a DownloadsListPresenter from six providers on each get() call. Five values feed the
 * constructor through newInstance in a fixed order: local files, download service, progress
 * publisher, settings and schedulers. The AuthInteractor is then set separately through
 * BasePresenter_MembersInjector, the same two-step path the debug-info presenter factory uses.
 */
package com.lantato.app.presentation.settings.downloads;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsListPresenter_Factory implements Factory<DownloadsListPresenter> {
  // Only providers are stored here, so nothing is resolved until get() runs.
  private final Provider<LocalFileInteractor> localFileInteractorProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public DownloadsListPresenter_Factory(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public DownloadsListPresenter get() {
    // Each provider is asked once per call, so every presenter gets whatever its provider returns
    // at that moment.
    DownloadsListPresenter instance = newInstance(localFileInteractorProvider.get(), downloadServiceInteractorProvider.get(), downloadProgressPublisherProvider.get(), settingsRepositoryProvider.get(), appSchedulersProvider.get());
    // The AuthInteractor is set after construction, so it is unavailable inside the presenter's
    // constructor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Only constructs the presenter, so one built directly here has no AuthInteractor until a caller
  // sets it.
  public static DownloadsListPresenter newInstance(LocalFileInteractor localFileInteractor,
      DownloadServiceInteractor downloadServiceInteractor,
      DownloadProgressPublisher downloadProgressPublisher, SettingsRepository settingsRepository,
      AppSchedulers appSchedulers) {
    return new DownloadsListPresenter(localFileInteractor, downloadServiceInteractor, downloadProgressPublisher, settingsRepository, appSchedulers);
  }
}
