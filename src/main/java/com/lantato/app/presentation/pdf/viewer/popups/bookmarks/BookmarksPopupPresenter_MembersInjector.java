/*
 * An empty, stateless class; BookmarksPopupPresenter_Factory sets the presenter's auth interactor
 * through BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookmarksPopupPresenter_MembersInjector {
  public BookmarksPopupPresenter_MembersInjector() {
  }
}
