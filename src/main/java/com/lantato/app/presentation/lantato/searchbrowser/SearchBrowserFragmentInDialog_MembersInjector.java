/*
 * Dagger members injector for SearchBrowserFragmentInDialog; injectMembers leaves the instance
 * unchanged, and the static injectPresenter writes a Lazy SearchBrowserPresenter into
 * daggerPresenter.
 */
package com.lantato.app.presentation.lantato.searchbrowser;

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
public final class SearchBrowserFragmentInDialog_MembersInjector implements MembersInjector<SearchBrowserFragmentInDialog> {
  @Override
  public void injectMembers(SearchBrowserFragmentInDialog instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog.daggerPresenter")
  public static void injectPresenter(SearchBrowserFragmentInDialog instance,
      Lazy<SearchBrowserPresenter> presenter) {
    // The Lazy is stored as given, so building the presenter waits until the fragment first calls
    // get; a repeated call overwrites the field.
    instance.daggerPresenter = presenter;
  }
}
