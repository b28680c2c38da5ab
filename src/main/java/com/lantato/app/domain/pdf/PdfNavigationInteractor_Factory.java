/*
 * Builds PdfNavigationInteractor objects from eight providers: viewer config, local files, set
 * lists, jump buttons, settings, sync, sharing and analytics. The constructor stores them, get()
 * resolves all eight left to right on every call, and newInstance passes the results straight to
 * the PdfNavigationInteractor constructor. Each get() produces a new interactor. Whether its
 * dependencies are shared with other objects depends only on what the providers return.
 */
package com.lantato.app.domain.pdf;

import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfNavigationInteractor_Factory implements Factory<PdfNavigationInteractor> {
  private final Provider<PdfViewerConfigRepository> pdfViewerConfigRepositoryProvider;

  private final Provider<LocalFileInteractor> localFileInteractorProvider;

  private final Provider<SetListRepository> setListRepositoryProvider;

  /**
   * The jump-button interactor also comes through a provider, so if that provider creates new
   * objects, each get() here builds a fresh JumpButtonInteractor along with the navigation
   * interactor.
   */
  private final Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  /**
   * Analytics is resolved last and passed as the final constructor argument.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers without calling any of them, so the factory can exist before its
   * dependencies do.
   */
  public PdfNavigationInteractor_Factory(
      Provider<PdfViewerConfigRepository> pdfViewerConfigRepositoryProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<Analytics> analyticsProvider) {
    this.pdfViewerConfigRepositoryProvider = pdfViewerConfigRepositoryProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * If any of the eight providers throws, the providers after it in the argument list are not
   * called and no interactor is returned.
   */
  @Override
  public PdfNavigationInteractor get() {
    return newInstance(pdfViewerConfigRepositoryProvider.get(), localFileInteractorProvider.get(), setListRepositoryProvider.get(), jumpButtonInteractorProvider.get(), settingsRepositoryProvider.get(), syncInteractorProvider.get(), sharingInteractorProvider.get(), analyticsProvider.get());
  }

  /**
   * Direct construction path that takes already-built dependencies in constructor order and
   * forwards each one unchanged.
   */
  public static PdfNavigationInteractor newInstance(
      PdfViewerConfigRepository pdfViewerConfigRepository,
      LocalFileInteractor localFileInteractor, SetListRepository setListRepository,
      JumpButtonInteractor jumpButtonInteractor, SettingsRepository settingsRepository,
      SyncInteractor syncInteractor, SharingInteractor sharingInteractor, Analytics analytics) {
    return new PdfNavigationInteractor(pdfViewerConfigRepository, localFileInteractor, setListRepository, jumpButtonInteractor, settingsRepository, syncInteractor, sharingInteractor, analytics);
  }
}
