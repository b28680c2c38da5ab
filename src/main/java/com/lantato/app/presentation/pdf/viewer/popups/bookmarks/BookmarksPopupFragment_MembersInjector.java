/*
 * Sets the two injected members of a BookmarksPopupFragment: the adapter directly, and the
 * presenter as a dagger Lazy, so the presenter is built on the first get call rather than during
 * injection.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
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
public final class BookmarksPopupFragment_MembersInjector {
  public BookmarksPopupFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment.z")
  public static void injectAdapter(BookmarksPopupFragment instance,
      BookmarksPopupAdapter adapter) {
    // Assigns the field directly, so bookmarksAdapter must stay accessible from this package.
    instance.bookmarksAdapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment.w")
  public static void injectPresenter(BookmarksPopupFragment instance,
      Lazy<BookmarksPopupPresenter> presenter) {
    // Only the Lazy wrapper is stored here; no presenter exists until it is first requested.
    instance.daggerPresenter = presenter;
  }
}
