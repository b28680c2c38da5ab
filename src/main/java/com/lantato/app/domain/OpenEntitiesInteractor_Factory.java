/*
 * Provides OpenEntitiesInteractor objects to Dagger from twelve providers. Two of them supply
 * MediaPlayerInteractor and LocalFileInteractor, whose factories appear alongside this one; the
 * others supply set-list, settings, subscription, viewer-config and download inputs, a
 * MainActivityRouter and Analytics. The constructor keeps the providers; get() calls them in field
 * order and hands the values to newInstance, which calls the interactor constructor in that order.
 * If the LocalFileInteractor provider given here is that class's factory, one get() here also runs
 * its seventeen provider calls.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenEntitiesInteractor_Factory implements Factory<OpenEntitiesInteractor> {
  private Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<PdfViewerConfigRepository> pdfViewerConfigRepositoryProvider;

  private Provider<MainActivityRouter> mainActivityRouterProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Both SetListRepository and SetListInteractor are injected. get() requests them back to back,
   * repository first.
   */
  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Stores the twelve providers without calling or checking them. A null provider fails only when
   * get() reaches it.
   */
  public OpenEntitiesInteractor_Factory(
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<PdfViewerConfigRepository> pdfViewerConfigRepositoryProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<Analytics> analyticsProvider) {
    this.mediaPlayerInteractorProvider = mediaPlayerInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.pdfViewerConfigRepositoryProvider = pdfViewerConfigRepositoryProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OpenEntitiesInteractor get() {
    // Providers run left to right, mediaPlayerInteractorProvider first and analyticsProvider last.
    // An exception in any of them stops the rest, and no interactor is returned.
    return newInstance(mediaPlayerInteractorProvider.get(), localFileInteractorProvider.get(), databaseValidationInteractorProvider.get(), settingsRepositoryProvider.get(), resourceInteractorProvider.get(), pdfViewerConfigRepositoryProvider.get(), mainActivityRouterProvider.get(), subscriptionRepositoryProvider.get(), setListRepositoryProvider.get(), setListInteractorProvider.get(), downloadServiceInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Bypasses the providers for callers that hold ready instances. The parameter list matches the
   * OpenEntitiesInteractor constructor one to one, so changing that constructor means changing
   * this list, get() and the fields together.
   */
  public static OpenEntitiesInteractor newInstance(MediaPlayerInteractor mediaPlayerInteractor,
      LocalFileInteractor localFileInteractor,
      DatabaseValidationInteractor databaseValidationInteractor,
      SettingsRepository settingsRepository, ResourceInteractor resourceInteractor,
      PdfViewerConfigRepository pdfViewerConfigRepository, MainActivityRouter mainActivityRouter,
      SubscriptionRepository subscriptionRepository, SetListRepository setListRepository,
      SetListInteractor setListInteractor, DownloadServiceInteractor downloadServiceInteractor,
      Analytics analytics) {
    // A new object is made every time; nothing is cached.
    return new OpenEntitiesInteractor(mediaPlayerInteractor, localFileInteractor, databaseValidationInteractor, settingsRepository, resourceInteractor, pdfViewerConfigRepository, mainActivityRouter, subscriptionRepository, setListRepository, setListInteractor, downloadServiceInteractor, analytics);
  }
}
