/*
 * Dagger's MembersInjector for BookmarkOptionsPresenter. injectMembers leaves the instance
 * untouched because BookmarkOptionsPresenter_Factory.get() already sets the AuthInteractor.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BookmarkOptionsPresenter_MembersInjector implements MembersInjector<BookmarkOptionsPresenter> {
  @Override
  public void injectMembers(BookmarkOptionsPresenter instance) {
    // Inherited members are set by the factory.
  }
}
