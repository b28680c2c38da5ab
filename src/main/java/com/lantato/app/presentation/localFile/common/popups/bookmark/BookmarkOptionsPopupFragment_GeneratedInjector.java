/*
 * Declares the entry point Hilt installs in the fragment component for
 * BookmarkOptionsPopupFragment. Hilt_BookmarkOptionsPopupFragment casts its component to this
 * interface and calls its one inject method when the fragment is first attached.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BookmarkOptionsPopupFragment.class
)
public interface BookmarkOptionsPopupFragment_GeneratedInjector {
  void injectBookmarkOptionsPopupFragment(
      BookmarkOptionsPopupFragment bookmarkOptionsPopupFragment);
}
