/*
 * Declares the fragment-component entry point that injects a BookmarksPopupFragment;
 * Hilt_BookmarksPopupFragment calls inject at most once per instance.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookmarksPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookmarksPopupFragment_GeneratedInjector {
  void inject(BookmarksPopupFragment bookmarksPopupFragment);
}
