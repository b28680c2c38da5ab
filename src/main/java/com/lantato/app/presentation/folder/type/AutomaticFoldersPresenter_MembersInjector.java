/*
 * Injects only the AuthInteractor into an existing AutomaticFoldersPresenter, through
 * BasePresenter_MembersInjector. The three constructor arguments are not involved, so this suits
 * instances built by newInstance or by hand. Each call takes a new value from the provider.
 */
package com.lantato.app.presentation.folder.type;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutomaticFoldersPresenter_MembersInjector implements MembersInjector<AutomaticFoldersPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AutomaticFoldersPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(AutomaticFoldersPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
