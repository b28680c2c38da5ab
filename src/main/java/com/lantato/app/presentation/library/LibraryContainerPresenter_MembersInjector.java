/*
 * Members injector for LibraryContainerPresenter whose injectMembers does nothing;
 * LibraryContainerPresenter_Factory sets the base presenter's AuthInteractor itself through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.library;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LibraryContainerPresenter_MembersInjector implements MembersInjector<LibraryContainerPresenter> {
  @Override
  public void injectMembers(LibraryContainerPresenter instance) {
  }
}
