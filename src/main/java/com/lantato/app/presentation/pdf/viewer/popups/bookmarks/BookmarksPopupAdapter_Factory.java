/*
 * Supplies a new BookmarksPopupAdapter on every get call; the adapter takes no dependencies, so
 * the factory keeps no state and newInstance just calls the no-argument constructor.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookmarksPopupAdapter_Factory implements Factory<BookmarksPopupAdapter> {
  @Override
  public BookmarksPopupAdapter get() {
    return newInstance();
  }

  public static BookmarksPopupAdapter newInstance() {
    return new BookmarksPopupAdapter();
  }
}
