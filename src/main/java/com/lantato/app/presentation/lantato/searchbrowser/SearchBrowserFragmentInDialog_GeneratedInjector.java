/*
 * Entry-point interface installed in Hilt's FragmentComponent; Hilt_SearchBrowserFragmentInDialog
 * casts its component to this type and calls inject once to fill the fragment's members.
 */
package com.lantato.app.presentation.lantato.searchbrowser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchBrowserFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface SearchBrowserFragmentInDialog_GeneratedInjector {
  void inject(SearchBrowserFragmentInDialog aSearchBrowserFragmentInDialog);
}
