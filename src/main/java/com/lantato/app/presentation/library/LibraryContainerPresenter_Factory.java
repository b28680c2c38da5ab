/*
 * Dagger factory for LibraryContainerPresenter, which has a no-argument constructor, so its sole
 * dependency is the AuthInteractor set on the base presenter afterwards; each get builds a new
 * presenter.
 */
package com.lantato.app.presentation.library;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LibraryContainerPresenter_Factory implements Factory<LibraryContainerPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public LibraryContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LibraryContainerPresenter get() {
    LibraryContainerPresenter instance = newInstance();
    // The provider is asked on every get, after newInstance, so the presenter's constructor runs
    // before the field is set.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static LibraryContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new LibraryContainerPresenter_Factory(authInteractorProvider);
  }

  // Direct construction without that field, for callers that build the presenter by hand.
  public static LibraryContainerPresenter newInstance() {
    return new LibraryContainerPresenter();
  }
}
