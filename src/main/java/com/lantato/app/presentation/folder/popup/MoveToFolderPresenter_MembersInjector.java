/*
 * Injects the AuthInteractor into an already constructed MoveToFolderPresenter by handing it to
 * the base presenter's injector, the same step the factory runs after construction. Each
 * injectMembers call takes a new value from the provider.
 */
package com.lantato.app.presentation.folder.popup;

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
public final class MoveToFolderPresenter_MembersInjector implements MembersInjector<MoveToFolderPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public MoveToFolderPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(MoveToFolderPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
