/*
 * Members injector for SearchBrowserPresenter whose injectMembers does nothing; the base
 * presenter's AuthInteractor is set instead in SearchBrowserPresenter_Factory.get through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.searchbrowser;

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
public final class SearchBrowserPresenter_MembersInjector implements MembersInjector<SearchBrowserPresenter> {
  @Override
  public void injectMembers(SearchBrowserPresenter instance) {
  }
}
