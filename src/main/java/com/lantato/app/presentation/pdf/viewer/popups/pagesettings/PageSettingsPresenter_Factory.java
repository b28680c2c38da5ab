/*
 * Creates PageSettingsPresenter instances for Dagger in two steps. First comes constructor
 * injection of the viewer config repository, navigation interactor and analytics. Then the auth
 * interactor declared on the base presenter is set through field injection. That is why its
 * provider is held separately from the three constructor providers.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.PdfViewerConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageSettingsPresenter_Factory implements Factory<PageSettingsPresenter> {
  private Provider<PdfViewerConfigRepository> repositoryProvider;

  private Provider<PdfNavigationInteractor> navigationInteractorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public PageSettingsPresenter_Factory(
      Provider<PdfViewerConfigRepository> repositoryProvider,
      Provider<PdfNavigationInteractor> navigationInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static PageSettingsPresenter_Factory create(
      Provider<PdfViewerConfigRepository> repositoryProvider,
      Provider<PdfNavigationInteractor> navigationInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new PageSettingsPresenter_Factory(
        repositoryProvider, navigationInteractorProvider, analyticsProvider, authInteractorProvider);
  }

  @Override
  public PageSettingsPresenter get() {
    // Only three of the four providers feed the constructor, so the auth interactor is not yet set
    // while the constructor runs.
    PageSettingsPresenter instance = newInstance(repositoryProvider.get(), navigationInteractorProvider.get(), analyticsProvider.get());
    // Set before returning, so callers of get() always receive a presenter with its auth
    // interactor in place.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Skips the base presenter field injection, so callers of newInstance must set the auth
   * interactor themselves.
   */
  public static PageSettingsPresenter newInstance(PdfViewerConfigRepository repository,
      PdfNavigationInteractor navigationInteractor, Analytics analytics) {
    return new PageSettingsPresenter(repository, navigationInteractor, analytics);
  }
}
