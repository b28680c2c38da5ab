/*
 * Members injector for LibraryFragment whose only effect comes from the static injectPresenter,
 * which puts a Lazy LibraryPresenter in daggerPresenter.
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
public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  @Override
  public void injectMembers(LibraryFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.library.LibraryFragment.daggerPresenter")
  public static void injectPresenter(LibraryFragment instance, Lazy<LibraryPresenter> presenter) {
    // Assigning from another class requires daggerPresenter to be non-private; the presenter
    // itself is built on the first get.
    instance.daggerPresenter = presenter;
  }
}
