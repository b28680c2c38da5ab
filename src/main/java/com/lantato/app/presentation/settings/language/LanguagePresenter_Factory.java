/*
 * Builds LanguagePresenter objects: each get call takes fresh values from both providers,
 * constructs the presenter with Analytics and then sets its AuthInteractor.
 */
package com.lantato.app.presentation.settings.language;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private Provider<Analytics> analyticsProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public LanguagePresenter_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Same as the constructor; both keep the providers without calling them.
   */
  public static LanguagePresenter_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new LanguagePresenter_Factory(analyticsProvider, authInteractorProvider);
  }

  @Override
  public LanguagePresenter get() {
    // The constructor runs first and authInteractor is set only afterwards, so the presenter
    // cannot use it while being constructed.
    LanguagePresenter instance = newInstance(analyticsProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter with only Analytics; a caller using this alone must set AuthInteractor
   * itself, as get does.
   */
  public static LanguagePresenter newInstance(Analytics analytics) {
    return new LanguagePresenter(analytics);
  }
}
