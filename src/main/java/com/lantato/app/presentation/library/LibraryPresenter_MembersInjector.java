/*
 * No-op members injector for LibraryPresenter; its AuthInteractor is set in
 * LibraryPresenter_Factory.get via BasePresenter_MembersInjector.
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
public final class LibraryPresenter_MembersInjector implements MembersInjector<LibraryPresenter> {
  @Override
  public void injectMembers(LibraryPresenter instance) {
  }
}
