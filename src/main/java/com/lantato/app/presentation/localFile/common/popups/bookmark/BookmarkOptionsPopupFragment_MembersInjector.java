/*
 * Holds Dagger's static setters for BookmarkOptionsPopupFragment, which receives two lazily
 * resolved presenters: a BookmarkOptionsPresenter and a ScoreLikeOptionPresenter from the
 * scorelike popup package.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark;

import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BookmarkOptionsPopupFragment_MembersInjector implements MembersInjector<BookmarkOptionsPopupFragment> {
  @Override
  public void injectMembers(BookmarkOptionsPopupFragment instance) {
    // Fields are set through the static methods of this class.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(BookmarkOptionsPopupFragment instance,
      Lazy<BookmarkOptionsPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment.daggerScoreLikePresenter")
  public static void injectScoreLikeOptionPresenter(BookmarkOptionsPopupFragment instance,
      Lazy<ScoreLikeOptionPresenter> scoreLikeOptionPresenter) {
    // As with the bookmark presenter, only the Lazy wrapper is stored. The
    // ScoreLikeOptionPresenter is built when the fragment first calls get(), and later get() calls
    // on the same Lazy return that instance.
    instance.daggerScoreLikePresenter = scoreLikeOptionPresenter;
  }
}
