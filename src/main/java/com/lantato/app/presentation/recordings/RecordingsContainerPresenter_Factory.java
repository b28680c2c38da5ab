/*
 * Creates RecordingsContainerPresenter instances. The no-argument constructor runs first, and then
 * BasePresenter_MembersInjector sets the AuthInteractor taken from the stored provider.
 */
package com.lantato.app.presentation.recordings;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordingsContainerPresenter_Factory implements Factory<RecordingsContainerPresenter> {
  /**
   * Queried once per get(), so every presenter takes whatever AuthInteractor the provider yields
   * at that moment.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public RecordingsContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static RecordingsContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new RecordingsContainerPresenter_Factory(authInteractorProvider);
  }

  @Override
  public RecordingsContainerPresenter get() {
    // Each call builds a new presenter; this factory does no caching.
    RecordingsContainerPresenter instance = newInstance();
    // The interactor is set only after construction, so the presenter's constructor cannot use it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no AuthInteractor set; only get() adds it.
   */
  public static RecordingsContainerPresenter newInstance() {
    return new RecordingsContainerPresenter();
  }
}
