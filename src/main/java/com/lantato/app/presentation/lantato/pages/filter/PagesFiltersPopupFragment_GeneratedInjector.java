/*
 * Entry point that the fragment component implements through @InstallIn(FragmentComponent.class);
 * Hilt_PagesFiltersPopupFragment.inject casts its component to it to fill
 * PagesFiltersPopupFragment's fields.
 */
package com.lantato.app.presentation.lantato.pages.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PagesFiltersPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PagesFiltersPopupFragment_GeneratedInjector {
  void inject(PagesFiltersPopupFragment pagesFiltersPopupFragment);
}
