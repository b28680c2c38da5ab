/*
 * Dagger members injector for LibraryContainerFragment: injectMembers changes nothing, and
 * injectPresenter stores a Lazy LibraryContainerPresenter in the fragment's daggerPresenter field.
 */
package com.lantato.app.presentation.library;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LibraryContainerFragment_MembersInjector implements MembersInjector<LibraryContainerFragment> {
  @Override
  public void injectMembers(LibraryContainerFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.library.LibraryContainerFragment.daggerPresenter")
  public static void injectPresenter(LibraryContainerFragment instance,
      Lazy<LibraryContainerPresenter> presenter) {
    // Stores the Lazy itself, so the presenter is only created when the fragment first calls get
    // on it.
    instance.daggerPresenter = presenter;
  }
}
