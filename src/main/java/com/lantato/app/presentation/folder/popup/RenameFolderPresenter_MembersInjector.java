/*
 * Completes field injection on a RenameFolderPresenter created elsewhere, supplying only the
 * AuthInteractor declared in the base presenter. It takes a new value from the provider on every
 * injectMembers call and passes it to BasePresenter_MembersInjector, mirroring the step
 * RenameFolderPresenter_Factory performs after construction.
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
public final class RenameFolderPresenter_MembersInjector implements MembersInjector<RenameFolderPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public RenameFolderPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(RenameFolderPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
